/*
 * Builds and shows the coins dialog inside its constructor, so callers create it and drop the
 * object. Each of the three buttons plays the click sound first. The video button asks the coins
 * manager's ads manager for a 50-coin ad; the shop button logs open_shop with the calling
 * activity's class and starts ShopActivity; the close button only dismisses.
 */
package app.riddles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import events.EventParam;

import net.prirenia.riddleswordquiz.R;
import net.prirenia.riddleswordquiz.ShopActivity;

/**
 * The coins dialog, shown as soon as it is created: a free video for coins, or the way into the
 * shop.
 */
public class ShopDialog {
    public final Dialog dialog;

    public ShopDialog(final Activity activity, final FirebaseAnalytics analytics, final CoinsManager coinsManager) {
        AppUtils.playSoundEffect(1, activity);
        dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.shop_dialog);
        dialog.findViewById(R.id.shopDialogWatchVideoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSoundEffect(1, activity);
                // The dialog closes only when an ad actually started.
                if (coinsManager.adsManager.showAd(50, 0, 1, "watch_video_ads_from_coins_dialog")) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.shopDialogOpenShopButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSoundEffect(1, activity);
                // getClass().toString() gives "class " followed by the full class name, and that
                // is what the event records.
                AppUtils.logEvent(analytics, "open_shop", new EventParam("from_activity", activity.getClass().toString()));
                activity.startActivity(new Intent(activity, ShopActivity.class));
                // The dialog is dismissed after the shop starts, and the calling activity is not
                // finished, so it stays open under the shop.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.shopDialogCloseImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSoundEffect(1, activity);
                dialog.dismiss();
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
    }
}
