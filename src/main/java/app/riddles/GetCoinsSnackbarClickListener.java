/*
 * Handles the snackbar's get-coins action by opening ShopDialog on the coins manager's activity.
 * The same manager is passed on so the dialog's video button can reach its ads manager.
 */
package app.riddles;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GetCoinsSnackbarClickListener implements View.OnClickListener {

    public final CoinsManager manager;
    public final FirebaseAnalytics analytics;

    public GetCoinsSnackbarClickListener(CoinsManager manager, FirebaseAnalytics analytics) {
        this.manager = manager;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View view) {
        // Creating the dialog is the whole action, and the object is not kept.
        new ShopDialog(manager.activity, analytics, manager);
    }
}
