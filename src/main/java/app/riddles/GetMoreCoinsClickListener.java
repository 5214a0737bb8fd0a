/*
 * A game-screen click handler that opens ShopDialog with the activity's own analytics and coins
 * manager; the dialog plays the click sound itself.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class GetMoreCoinsClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public GetMoreCoinsClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the coins dialog.
     */
    @Override
    public void onClick(View view) {
        new ShopDialog(activity, activity.analytics, activity.coinsManager);
    }
}
