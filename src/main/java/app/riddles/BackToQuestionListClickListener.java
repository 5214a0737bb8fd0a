/*
 * A game-screen click handler that plays the click sound through the application context and then
 * finishes the game activity.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class BackToQuestionListClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public BackToQuestionListClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the game; the main menu below it comes back.
     */
    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        activity.finish();
    }
}
