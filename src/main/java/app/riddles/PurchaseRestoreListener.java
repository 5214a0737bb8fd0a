package app.riddles;

import android.widget.Toast;

import net.prirenia.riddleswordquiz.R;
import net.prirenia.riddleswordquiz.ShopActivity;

import p7.z0_2;

/**
 * Restore result handler. It unlocks every returned product name, or shows an error or a
 * nothing-to-restore toast.
 */
public class PurchaseRestoreListener implements w7.h_2 {
    public final CoinsManager coinsManager;

    public PurchaseRestoreListener(CoinsManager coinsManager) {
        this.coinsManager = coinsManager;
    }

    @Override
    public void a(z0_2 error) {
        Toast.makeText(coinsManager.activity, R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void b(p7.i_2 customerInfo) {
        p7.b_2 entitlementInfo = customerInfo.u;
        // A null or empty map counts as nothing to restore.
        if ((entitlementInfo != null) && (entitlementInfo.p != null) && (entitlementInfo.p.size() > 0)) {
            for (String productName : entitlementInfo.p.keySet()) {
                coinsManager.unlockProduct(productName);
            }
            // The class must match exactly, so a ShopActivity subclass would not reload its
            // products.
            if (coinsManager.activity.getClass() == ShopActivity.class) {
                ((ShopActivity)coinsManager.activity).loadProducts();
            }
            Toast.makeText(coinsManager.activity, R.string.successfully, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(coinsManager.activity, R.string.nothing_to_restore, Toast.LENGTH_LONG).show();
        }
    }
}
