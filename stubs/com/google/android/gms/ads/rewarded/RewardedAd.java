// Stand-in for the ads SDK's rewarded ad: loads at once; show reports shown, pays the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

public class RewardedAd {
    public r3.j_2 callback;

    public static void load(Context context, String adUnitId, r3.e_2 request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(r3.j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        callback.c();
        rewardListener.onUserEarnedReward();
        callback.a();
    }
}
