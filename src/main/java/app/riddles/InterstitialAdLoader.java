/*
 * Loads one interstitial ad at a time and holds it in interstitialAd, which is null until a load
 * succeeds. Loading starts in the constructor. Each loaded ad gets an InterstitialAdCallback,
 * which clears the field when the ad is shown and calls loadAd again after a dismissal or a
 * failure to show.
 */
package app.riddles;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdLoader {
    public Activity activity;
    public CoinsManager manager;
    public String adUnitId;
    public InterstitialAd interstitialAd = null;

    public InterstitialAdLoader(Activity activity, CoinsManager manager, String adUnitId) {
        this.activity = activity;
        this.manager = manager;
        this.adUnitId = adUnitId;

        loadAd();
    }

    public final void loadAd() {
        // Cleared first so a previous ad is not kept while the new request is pending.
        interstitialAd = null;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
                Log.i("RiddlesWordQuiz", loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(InterstitialAdLoader.this));
                Log.i("RiddlesWordQuiz", "onAdLoaded");
            }
        });
    }
}
