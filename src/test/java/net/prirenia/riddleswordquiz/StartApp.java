/*
 * Prints the main menu as a player would find it after launch: the coin balance, the progress
 * label, count and bar, and the text of any dialog still showing. collectText() walks that
 * dialog's view tree to gather its visible text.
 */
package net.prirenia.riddleswordquiz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric is the phone. Launches SplashActivity, follows the intent it starts into
 * the main menu, lets the daily-bonus delay pass and prints what the screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Install-time grant of the manifest's normal permission, as the phone does it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        // By 700 ms the daily bonus dialog is up, the same timing MainMenuTest relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        System.out.println("Main menu");
        System.out.println("  coins:    " + ((TextView) menu.findViewById(R.id.currentCoinsBalanceTextView)).getText());
        System.out.println("  progress: " + menu.percentageTextView.getText() + "  " + menu.guessedCountTextView.getText()
                + "  (bar " + menu.progressBar.getProgress() + "/" + menu.progressBar.getMax() + ")");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return null or a dismissed dialog, so only a dialog that is showing
        // is printed.
        if (dialog != null && dialog.isShowing()) {
            StringBuilder text = new StringBuilder();
            collectText(dialog.getWindow().getDecorView(), text);
            System.out.println("Dialog:" + text);
        }
    }

    /**
     * Depth-first walk that stops at any view that is not VISIBLE and skips its whole subtree.
     * Each TextView with text, buttons included since they are TextViews, adds one indented line;
     * a TextView with empty text adds nothing and is not a group, so nothing below it is walked.
     */
    static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
