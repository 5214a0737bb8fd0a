/*
 * Reacts to the full-screen lifecycle of an interstitial ad held by an InterstitialAdLoader. A
 * shown ad is dropped from the loader, and a failed or dismissed one triggers a new load so
 * another ad can be ready next time.
 */
package app.riddles;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader loader;

    public InterstitialAdCallback(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        loader.interstitialAd = null;

        // Only in the quiz activity, showing an ad resets the questions-without-ads counter in
        // preferences to 0.
        if (loader.activity.getClass() == GuessImageByLetterActivity.class) {
            SharedPreferences.Editor editor = loader.manager.prefs.edit();
            editor.putInt("riddleswordquizquestionsnumberwithoutads",0);
            editor.apply();
        }
        Log.d("RiddlesWordQuiz", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when the ad failed to show.
        loader.loadAd();
        Log.d("RiddlesWordQuiz", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        loader.loadAd();
        Log.d("RiddlesWordQuiz", "The ad was dismissed.");
    }
}
