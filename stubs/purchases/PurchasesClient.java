// Stand-in for the purchases SDK's client: offerings, purchases, restore and identity.
package purchases;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import billing.PlayBilling;
import common.StoreAppSettings;
import common.TaskDispatcher;
import sync.AttributesSync;

import p7.a1_2;
import p7.e_2;

public class PurchasesClient {
    public static PurchasesClient sharedInstance;
    public static final String platformDetails = "native";
    // Attribution data given before configuration; nothing adds any here.
    public static final List<Object> postponedAttributions = new ArrayList<>();

    public final common.PurchasesBackend e;
    public final PlayBilling f;
    public final identity.UserIdentity i;
    public final StoreAppSettings k;
    public a1_2 state = new a1_2(null, Collections.emptyMap(), false);
    private final Handler main = new Handler(Looper.getMainLooper());

    public PurchasesClient(Application application, String appUserId, common.PurchasesBackend backend, PlayBilling billing, cache.PurchasesCache cache,
               TaskDispatcher dispatcher, identity.UserIdentity identity, AttributesSync attributesSync, StoreAppSettings settings) {
        e = backend;
        f = billing;
        i = identity;
        k = settings;
        billing.updatesListener = this;
        if (appUserId != null) {
            cache.b(appUserId);
        }
    }

    public static PurchasesClient p() {
        return sharedInstance;
    }

    public common.PurchasesBackend getBackend() {
        return e;
    }

    public PlayBilling getBilling() {
        return f;
    }

    public a1_2 q() {
        return state;
    }

    public void v(a1_2 newState) {
        state = newState;
    }

    // Runs the task on the main thread.
    public void dispatch(Runnable task) {
        main.post(task);
    }

    public void h(Runnable task) {
        dispatch(task);
    }

    public String m() {
        return i.c();
    }

    // Fetches the user's customer info: the entitlements the catalogue holds.
    public void k(String appUserId, boolean inBackground, ReceiveCustomerInfoCallback listener) {
        if (listener != null) {
            // The app user id and background flag go unused, so every user gets the same
            // entitlements, whereas the SDK answers per user from its cache or backend.
            CustomerInfo customerInfo = new CustomerInfo(new EntitlementInfos(new HashMap<>(Catalogue.entitlements)));
            dispatch(() -> listener.onReceived(customerInfo));
        }
    }

    // Fetches the offerings from the catalogue: a local answer, like a cached one, so on the main thread it comes at once.
    public void i(String appUserId, boolean inBackground, ReceiveOfferingsCallback listener) {
        if (listener != null) {
            Offerings offerings = Catalogue.offerings();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onReceived(offerings);
            } else {
                dispatch(() -> listener.onReceived(offerings));
            }
        }
    }

    public void t(String appUserId, e_2 callback) {
        k(appUserId, q().f, callback.a.l);
    }

    // getOfferings
    public void o(ReceiveOfferingsCallback listener) {
        i(m(), q().f, listener);
    }

    // restorePurchases: there is no purchase history to post, so the answer is the customer info.
    public void r(ReceiveCustomerInfoCallback listener) {
        k(m(), q().f, listener);
    }
}
