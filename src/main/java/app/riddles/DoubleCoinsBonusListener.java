/*
 * Click handler for the double-coins offer: plays a sound and asks the rewarded ad manager to show
 * an ad carrying the bonus coins.
 */
package app.riddles;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DoubleCoinsBonusListener implements View.OnClickListener {
    public final Context context;
    public final RewardedAdManager adsManager;
    public final int coins;
    public final Dialog dialog;

    public DoubleCoinsBonusListener(InformationDialog informationDialog, Context context, RewardedAdManager manager, int coins, Dialog dialog) {
        this.context = context;
        this.adsManager = manager;
        this.coins = coins;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, context);
        //take double coins bonus

        int soundId = 0;
        boolean isAdWasShowed = adsManager.showAd(50, coins, soundId, "double_daily_coins_bonus");
        // The dialog closes only when showAd returns true, so the offer stays open otherwise.
        if (isAdWasShowed) {
            dialog.dismiss();
        }
    }
}
