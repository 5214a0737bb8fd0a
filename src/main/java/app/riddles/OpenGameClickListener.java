/*
 * Main-menu click handler that plays the click sound and opens the image-guessing game activity.
 */
package app.riddles;

import android.content.Intent;
import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;
import net.prirenia.riddleswordquiz.MainMenuActivity;

public class OpenGameClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public OpenGameClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        // The sound uses the application context, while the intent is built from the menu activity
        // that starts the game.
        Intent intent = new Intent(activity, GuessImageByLetterActivity.class);
        activity.startActivity(intent);
    }
}
