/*
 * Handles the main-menu rate button. Until the rate button inside the star dialog has been
 * pressed, each click opens that dialog, preset to five stars. Pressing it stores a flag, logs the
 * stars and the coin balance, and then calls rateApp for four or more stars or shows a thank-you
 * toast otherwise. Once the flag is set, clicks log an event and go straight to rateApp.
 */
package app.riddles;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import events.EventParam;

import net.prirenia.riddleswordquiz.MainMenuActivity;
import net.prirenia.riddleswordquiz.R;

public class RateAppClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public RateAppClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        //first time - show dialog
        boolean isUserAlreadyPressedRateButtonWithSelectingStars = activity.coinsManager.prefs.getBoolean("riddleswordquizuseralreadypressedratebuttonwithselectingstars", false);
        // Closing the dialog without pressing its button leaves the flag false, so the dialog
        // appears again on the next click.
        if (!isUserAlreadyPressedRateButtonWithSelectingStars) {
            final Dialog rankDialog = new Dialog(activity, R.style.myAlertDialogLight);
            rankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            rankDialog.setContentView(R.layout.rank_dialog);

            final RatingBar ratingBar = rankDialog.findViewById(R.id.dialogRatingBar);
            ratingBar.setRating(5.0F);
            Button rateButton = rankDialog.findViewById(R.id.rankDialogButton);
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.playSoundEffect(1, activity.getApplicationContext());
                    // The flag is written before the rating branch, so either outcome stops the
                    // dialog from showing again.
                    SharedPreferences.Editor editor = activity.coinsManager.prefs.edit();
                    editor.putBoolean("riddleswordquizuseralreadypressedratebuttonwithselectingstars",true);
                    editor.apply();

                    // The int cast drops any fraction, so a rating of 4.5 is logged as 4 while the
                    // 4.0 check still passes.
                    AppUtils.logEvent(activity.analytics, "rank_dialog_rate_button_pressed",
                            new EventParam("number_of_stars", (int) ratingBar.getRating()),
                            new EventParam("coins_balance", activity.coinsManager.coins));
                    if (ratingBar.getRating() >= 4.0) { //4 or 5 (from five stars)
                        MainMenuActivity.rateApp(activity);
                    } else { //1,2,3 stars
                        Toast.makeText(activity, R.string.thanks_for_rate, Toast.LENGTH_SHORT).show();
                    }
                    rankDialog.dismiss();
                }
            });
            rankDialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
            rankDialog.show();
        } else { //user already rated app - just open google play by click on button in main menu
            AppUtils.logEvent(activity.analytics, "rate_button_pressed", new EventParam("coins_balance", activity.coinsManager.coins));
            MainMenuActivity.rateApp(activity);
        }
    }
}
