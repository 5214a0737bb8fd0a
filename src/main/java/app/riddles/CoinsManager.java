/*
 * Keeps the coin balance in shared preferences and mirrors it into a TextView, stores unlocked
 * products as boolean flags in the same preferences, and starts a purchase for a RevenueCat
 * package. The constructor's order matters: preferences are opened before loadBalance reads them,
 * and the rewarded ad manager is created last. isAdsRemoved reads the flag that unlockProduct
 * writes for the remove-ads product id.
 */
package app.riddles;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogUtilsKt;
import com.revenuecat.purchases.interfaces.PurchaseErrorCallback;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import net.prirenia.riddleswordquiz.R;

import p7.a1_2;

import purchases.PurchasesClient;

public class CoinsManager implements DatabaseNames {
    public InformationDialog purchaseHelper;
    public RewardedAdManager adsManager;

    public int coins = 0;
    public SharedPreferences prefs;

    public Activity activity;
    public TextView balanceText;

    public CoinsManager(Activity activity, TextView balanceText, String adsId, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.balanceText = balanceText;

        purchaseHelper = new InformationDialog();
        prefs = activity.getSharedPreferences("riddleswordquizsharedpreferences", Context.MODE_PRIVATE);
        loadBalance();
        adsManager = new RewardedAdManager(activity, this, adsId, analytics);
    }

    public void loadBalance() {
        // A missing key yields 100, so a first launch starts with 100 coins.
        coins = prefs.getInt("riddleswordquizusercurrentcoinsbalance", 100);
        balanceText.setText(String.valueOf(coins));
    }

    /**
     * Any int is accepted, so a negative value spends coins, and the sum wraps on int overflow.
     * apply saves to disk asynchronously while the field and label change at once.
     */
    public void addCoins(int coinsToAdd) {
        coins += coinsToAdd;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("riddleswordquizusercurrentcoinsbalance", coins);
        editor.apply();

        balanceText.setText(String.valueOf(coins));
    }

    public void unlockProduct(String productName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(productName, true);
        editor.apply();
    }

    /**
     * Ads count as removed only after unlockProduct has stored true under the id in
     * product_id_off_ads.
     */
    public boolean isAdsRemoved() {
        return prefs.getBoolean(activity.getString(R.string.product_id_off_ads), false);
    }

    public void purchasePackage(Package packageToPurchase) {
        PurchasesClient purchases = PurchasesClient.p();
        PurchaseErrorCallback listener = new PurchaseErrorCallback() {
            @Override
            public void onError(PurchasesError error, boolean cancelled) {

            }
        };

        // The listener's onError does nothing. callback wraps it and is what gets stored in the
        // map or handed to the error path below.
        w7.e_2 callback = new w7.e_2(listener);

        x7.a_2 product = v4.a_2.b(packageToPurchase.product);
        String offeringId = packageToPurchase.offering;
        LogUtilsKt.log(LogIntent.PURCHASE, String.format("Purchase started - product: %s", " " + product + ' ' + (offeringId != null ? " - offering: " + offeringId : null)));

        String token = null;
        // The containment check and the map update share one block synchronized on the client, so
        // two calls of this method for the same product cannot both pass the check.
        synchronized (purchases) {
            if (!purchases.k.c) {
                LogUtilsKt.log(LogIntent.WARNING, "finishTransactions is set to false and a purchase has been started. Are you sure you want to do this? More info here: https://errors.rev.cat/finishTransactions");
            }
            // If product.p is already a key of that map, token stays null and the call ends with
            // OperationAlreadyInProgressError instead of starting a purchase.
            if (!purchases.q().c_4.containsKey(product.p)) {
                a1_2 currentState = purchases.q();
                Map deferredPurchases = purchases.q().c_4;
                deferredPurchases = MapsKt.plus(deferredPurchases, MapsKt.mapOf(new Pair<>(product.p, callback)));
                a1_2 newState = a1_2.a(currentState, null, null, deferredPurchases, null, null, false, false, 123);
                purchases.v(newState);
                token = purchases.i.c();
            }
        }

        if (token != null) {
            // Reached only after the callback was stored under the product key.
            purchases.f.h(activity, token, product, null, offeringId);
        } else {
            PurchasesError operationAlreadyInProgressError = new PurchasesError(PurchasesErrorCode.OperationAlreadyInProgressError, null);
            LogUtilsKt.errorLog(operationAlreadyInProgressError);
            p7.p_2 errorResult = new p7.p_2(callback, operationAlreadyInProgressError);
            purchases.h(errorResult);
        }
    }
}
