// Stand-in for the ads SDK's OnUserEarnedRewardListener (the app pays its own amount).
package com.google.android.gms.ads.rewarded;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no RewardItem, unlike the ads SDK, which passes the reward type and amount.
     */
    void onUserEarnedReward();
}
