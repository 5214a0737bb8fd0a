/*
 * Click handler that plays a sound and closes a dialog, and when asked to, also finishes the game
 * activity that showed it.
 */
package app.riddles;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class CloseDialogListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;
    public final boolean dismissActivity;

    public CloseDialogListener(InformationDialog informationDialog, Context context, Dialog dialog, boolean dismissActivity) {
        this.context = context;
        this.dialog = dialog;
        this.dismissActivity = dismissActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, context);
        dialog.dismiss();

        if (dismissActivity) {
            // The match is on the exact class, so the activity finishes only if the context is a
            // GuessImageByLetterActivity itself, not a subclass or a wrapper.
            if (context.getClass() == GuessImageByLetterActivity.class) {
                ((GuessImageByLetterActivity) context).finish();
            }
        }
    }
}
