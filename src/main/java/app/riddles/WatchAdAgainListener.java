/*
 * Click handler offering another rewarded video: plays a sound and asks the ad manager to show an
 * ad with the given reward, sound id 1 and a watch-again label.
 */
package app.riddles;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class WatchAdAgainListener implements View.OnClickListener {
    public final Context context;
    public final RewardedAdManager adsManager;
    public final int reward;
    public final Dialog dialog;

    public WatchAdAgainListener(InformationDialog informationDialog, Context context, RewardedAdManager manager, int reward, Dialog dialog) {
        this.context = context;
        this.adsManager = manager;
        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, context);

        int soundId = 1;
        boolean isAdWasShowed = adsManager.showAd(60, reward, soundId, "watch_video_ads_again");
        // Dismissing depends on showAd's result, so the dialog stays up when it returns false.
        if (isAdWasShowed) {
            dialog.dismiss();
        }
    }
}
