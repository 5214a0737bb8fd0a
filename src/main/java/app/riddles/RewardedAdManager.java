/*
 * Wraps one rewarded video for an activity. The constructor starts a load, each dismissal starts
 * the next one, and showAd takes the loaded ad out before showing it. When the user earns the
 * reward, payReward credits the coins, logs the new balance and opens a dialog through the coins
 * manager's shared InformationDialog. That dialog's watch-again button is handed this manager, so
 * one manager serves a whole chain of ads.
 */
package app.riddles;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import events.EventParam;

import net.prirenia.riddleswordquiz.R;

/**
 * Keeps one rewarded video ready. Watching it pays the coins and opens a dialog that offers to
 * watch again.
 */
public class RewardedAdManager {
    public Activity activity;
    public CoinsManager coinsManager;
    public String adUnitId;
    public FirebaseAnalytics analytics;
    public RewardedAd rewardedAd = null;

    public RewardedAdManager(Activity activity, CoinsManager coinsManager, String adUnitId, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.coinsManager = coinsManager;
        this.adUnitId = adUnitId;
        this.analytics = analytics;

        loadAd();
    }

    public void loadAd() {
        // The lambda receives the loaded ad and keeps it until showAd takes it.
        RewardedAd.load(activity, adUnitId, new AdRequest(new AdRequest.Builder()), ad -> {
            rewardedAd = ad;
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissed: the next ad is loaded at once.
                    loadAd();
                }
            });
        });
    }

    /**
     * Shows the ad if one is loaded; coins is its reward and previousReward what the chain of
     * watch-again dialogs has paid before.
     */
    public boolean showAd(int coins, int previousReward, int soundId, String event) {
        // With no ad ready, the user is told, a new load starts, and false lets callers such as
        // ShopDialog keep their dialog open.
        if (rewardedAd == null) {
            Toast.makeText(activity, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
            loadAd();
            return false;
        }
        // An ad is shown once, so it is cleared before the show.
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        ad.show(activity, () -> payReward(coins, previousReward, soundId, event));
        return true;
    }

    public void payReward(int coins, int previousReward, int soundId, String event) {
        coinsManager.addCoins(coins);
        // A soundId of 0 or less skips the sound.
        if (soundId > 0) {
            AppUtils.playSoundEffect(soundId, activity);
        }
        AppUtils.logEvent(analytics, event, new EventParam("coins_balance", coinsManager.coins));

        // The dialog's watch-again button passes the total on, so the chain keeps counting; any
        // other dialog starts its chain at 0.
        InformationDialog dialog = coinsManager.purchaseHelper;
        // In GameTest the first video pays 50 and the watch-again one raises the balance by 60, so
        // the second dialog reads 60 + 50 = 110.
        dialog.reward = coins + previousReward;
        dialog.showDialog(activity, activity.getString(R.string.congratulations),
                activity.getString(R.string.you_got_additional_coins, coins + previousReward),
                activity.getResources().getDrawable(R.drawable.ic_coins), 1, this, false, 4);
        // The listeners already hold their copy of the total. The reset only keeps the shared
        // dialog from passing this chain's total to a later, unrelated dialog.
        dialog.reward = 0;
    }
}
