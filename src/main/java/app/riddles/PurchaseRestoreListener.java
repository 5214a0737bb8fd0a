/*
 * Handles the result of restoring purchases. Each key found in the customer's entitlements is
 * stored as an unlocked product, and the shop reloads its products when it is the current
 * activity. A toast then reports success, nothing to restore, or an error.
 */
package app.riddles;

import android.widget.Toast;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import net.prirenia.riddleswordquiz.R;
import net.prirenia.riddleswordquiz.ShopActivity;

public class PurchaseRestoreListener implements ReceiveCustomerInfoCallback {
    public final CoinsManager coinsManager;

    public PurchaseRestoreListener(CoinsManager coinsManager) {
        this.coinsManager = coinsManager;
    }

    @Override
    public void onError(PurchasesError error) {
        Toast.makeText(coinsManager.activity, R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        EntitlementInfos entitlementInfo = customerInfo.entitlements;
        // The restore counts as empty when entitlements is null, p is null, or p has no entries.
        if ((entitlementInfo != null) && (entitlementInfo.p != null) && (entitlementInfo.p.size() > 0)) {
            for (String productName : entitlementInfo.p.keySet()) {
                coinsManager.unlockProduct(productName);
            }
            if (coinsManager.activity.getClass() == ShopActivity.class) {
                ((ShopActivity)coinsManager.activity).loadProducts();
            }
            Toast.makeText(coinsManager.activity, R.string.successfully, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(coinsManager.activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
        }
    }
}
