/*
 * A game-screen click handler that undoes one letter placement. Each filled answer cell keeps as
 * its tag the index of the letter button that filled it, and that index is how the letter finds
 * its button again. The new board is saved at once.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class DeleteLettersClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public DeleteLettersClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives the last user-placed letter back to its button. Hint-opened and filler cells are
     * locked and stay.
     */
    @Override
    public void onClick(View view) {
        // Once the question is solved the board is frozen, and a click does nothing, not even the
        // sound.
        if (activity.isSolved == 0) {
            AppUtils.playSoundEffect(1, activity.getApplicationContext());
            // Scanning backwards clears the rightmost filled user cell: with cells "PIA__" the A
            // at index 2 goes first.
            for (int i = activity.letterViews.length - 1; i >= 0; i--) {
                if (activity.letterViews[i].getVisibility() == View.VISIBLE && activity.letterViews[i].isClickable()
                        && !activity.letterViews[i].getText().equals("")) {
                    activity.letterButtons[Integer.valueOf(String.valueOf(activity.letterViews[i].getTag()))].setVisibility(View.VISIBLE);
                    activity.letterViews[i].setText("");
                    break;
                }
            }
            GuessImageByLetterActivity.saveGameState(activity);
        }
    }
}
