package app.riddles;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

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

    /**
     * Clears the ad before the request, so interstitialAd stays null until the load callback
     * delivers a new one.
     */
    public final void loadAd() {
        interstitialAd = null;

        r3.e_2.a_2 builder = new r3.e_2.a_2();
        r3.e_2 adRequest = new r3.e_2(builder);

        InterstitialAd.a(activity, adUnitId, adRequest, new z3.b_2() {
            @Override
            public void a(r3.k_2 loadAdError) {
                // Handle the error
                interstitialAd = null;
                Log.i("RiddlesWordQuiz", loadAdError.b);
            }

            @Override
            public void b(Object object) {
                interstitialAd = (InterstitialAd) object;
                // The show callback reloads after dismissal or a failed show, so one ad at a time
                // is kept ready.
                interstitialAd.b(new InterstitialAdCallback(InterstitialAdLoader.this));
                Log.i("RiddlesWordQuiz", "onAdLoaded");
            }
        });
    }
}
