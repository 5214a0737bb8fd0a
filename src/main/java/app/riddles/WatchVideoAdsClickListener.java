/*
 * In the quiz activity, plays the click sound and asks the rewarded ad manager for a video with
 * reward 0 and sound id 1.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class WatchVideoAdsClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public WatchVideoAdsClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        boolean isAdWasShowed = activity.coinsManager.adsManager.showAd(50, 0, 1, "watch_video_ads_after_correct_answer");
        // The button is hidden only when an ad was actually shown, and it stays usable otherwise.
        if (isAdWasShowed) {
            activity.watchVideoAds.setVisibility(View.GONE);
        }
    }
}
