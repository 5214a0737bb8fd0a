/*
 * Builds and shows a new dialog from the information_dialog layout on each showDialog call. The
 * close and extra buttons get listener objects that hold the dialog and the context; the extra
 * button's listener also holds the ads manager and a copy of reward. Because reward is copied into
 * that listener when showDialog runs, a caller that wants a value carried on must set reward
 * before the call, as RewardedAdManager does before putting it back to 0.
 */
package app.riddles;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.prirenia.riddleswordquiz.R;

/**
 * A message dialog with a title, text, optional image, a close button and an optional extra
 * button: 0 none, 1 watch an ad again, 2 double the bonus with an ad.
 */
public class InformationDialog {
    // The coins the dialog tells of; the extra button's ad adds to it.
    public int reward = 0;

    public void showDialog(Context context, String title, String message, Drawable image, int extraButton,
                           RewardedAdManager adsManager, boolean dismissActivity, int soundId) {
        final Dialog dialog = new Dialog(context);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.information_dialog);
        ((TextView) dialog.findViewById(R.id.informationDialogTitleTextView)).setText(title);
        ((TextView) dialog.findViewById(R.id.informationDialogMessageTextView)).setText(message);
        ImageView imageView = dialog.findViewById(R.id.informationDialogImageView);
        if (image == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(image);
        }
        dialog.findViewById(R.id.informationDialogCloseButton).setOnClickListener(new CloseDialogListener(this, context, dialog, dismissActivity));
        Button extra = dialog.findViewById(R.id.informationDialogExtraButton);
        if (extraButton == 1) {
            extra.setText(R.string.watch_again);
            extra.setOnClickListener(new WatchAdAgainListener(this, context, adsManager, reward, dialog));
        } else if (extraButton == 2) {
            extra.setText(R.string.double_the_bonus);
            extra.setOnClickListener(new DoubleCoinsBonusListener(this, context, adsManager, reward, dialog));
        } else {
            extra.setVisibility(View.GONE);
        }
        // soundId follows playSoundEffect's 1 to 5 numbering, and 0 plays nothing.
        AppUtils.playSoundEffect(soundId, context);
        // The animation style is set before show, so the dialog enters with it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
    }
}
