/*
 * A game-screen long-click handler that clears every unlocked answer cell through
 * returnUnlockedLetters and then saves the game state, only while the question is unsolved.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class DeleteLettersLongClickListener implements View.OnLongClickListener {
    public final GuessImageByLetterActivity activity;

    public DeleteLettersLongClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives every user-placed letter back to its button.
     */
    @Override
    public boolean onLongClick(View view) {
        if (activity.isSolved == 0) {
            AppUtils.playSoundEffect(1, activity.getApplicationContext());
            GuessImageByLetterActivity.returnUnlockedLetters(activity);
            GuessImageByLetterActivity.saveGameState(activity);
        }
        // Returning true marks the long click as handled, so the button's short-click listener
        // does not also run.
        return true;
    }
}
