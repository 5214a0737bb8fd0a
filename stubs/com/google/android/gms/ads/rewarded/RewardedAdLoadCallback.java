// Stand-in for the ads SDK's RewardedAdLoadCallback (the stand-in always loads).
package com.google.android.gms.ads.rewarded;

public interface RewardedAdLoadCallback {
    /**
     * No onAdFailedToLoad here, unlike the ads SDK's abstract callback class.
     */
    void onAdLoaded(RewardedAd ad);
}
