/*
 * A shop-screen click handler that plays the click sound and passes a PurchaseRestoreListener,
 * bound to the shop's coins manager, to PurchasesClient.p().r.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.ShopActivity;

import purchases.PurchasesClient;

public class RestorePurchasesClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public RestorePurchasesClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks the purchases client to restore; PurchaseRestoreListener unlocks what comes back.
     */
    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity);
        PurchasesClient.p().r(new PurchaseRestoreListener(activity.coinsManager));
    }
}
