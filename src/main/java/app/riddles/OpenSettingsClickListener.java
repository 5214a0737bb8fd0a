/*
 * Main-menu click handler that plays sound effect 1 through the application context and then
 * starts the settings activity from the menu activity.
 */
package app.riddles;

import android.content.Intent;
import android.view.View;

import net.prirenia.riddleswordquiz.MainMenuActivity;
import net.prirenia.riddleswordquiz.SettingsActivity;

public class OpenSettingsClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public OpenSettingsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
