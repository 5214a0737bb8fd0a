/*
 * A shop-screen click handler that plays sound 1, the click, with the shop activity as context and
 * then finishes that activity.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.ShopActivity;

public class CloseShopClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public CloseShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the shop; the screen that opened it comes back.
     */
    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity);
        activity.finish();
    }
}
