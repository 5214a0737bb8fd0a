/*
 * Main-menu click handler that plays the click sound, logs an open_shop analytics event and opens
 * the shop activity.
 */
package app.riddles;

import android.content.Intent;
import android.view.View;

import events.EventParam;

import net.prirenia.riddleswordquiz.MainMenuActivity;
import net.prirenia.riddleswordquiz.ShopActivity;

public class OpenShopClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public OpenShopClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        // from_activity holds Class.toString, which is the word class followed by the fully
        // qualified name of the menu activity.
        AppUtils.logEvent(activity.analytics,"open_shop", new EventParam("from_activity", activity.getClass().toString()));
        Intent intent = new Intent(activity, ShopActivity.class);
        activity.startActivity(intent);
    }
}
