/*
 * Robolectric tests that drive the real game screen against the app's copied database and shared
 * preferences. Each test first sets preferences or marks leading rows solved, opens
 * GuessImageByLetterActivity through setup(), then works it as a user would, with clicks, typing
 * helpers and dialogs found through ShadowDialog. Delayed work, such as the carousel step or the
 * rate offer, runs only when a test idles the main looper for the right time. Coins start at 100
 * unless a test writes BALANCE first, and results such as 110 and 160 follow from that start.
 */
package net.prirenia.riddleswordquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.riddles.DatabaseHelper;

/** The game screen: playing, hints, deleting, next question, ads, rate offer, vibration, tutorial. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * These are preference keys the game reads and writes: BALANCE holds the coin count, and
     * QUESTIONS_WITHOUT_ADS counts solved questions since the last interstitial.
     */
    static final String BALANCE = "riddleswordquizusercurrentcoinsbalance";
    static final String QUESTIONS_WITHOUT_ADS = "riddleswordquizquestionsnumberwithoutads";

    /**
     * Mode 0 is Context.MODE_PRIVATE. The file name must match the game's own, or the values
     * written here are never seen.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("riddleswordquizsharedpreferences", 0);
    }

    /** Marks riddles 1..solvedUpTo solved in the app's database, then opens the game. */
    static ActivityController<GuessImageByLetterActivity> controller(int solvedUpTo) {
        // The first open copies the database assets. A game opened later in the same test sees
        // both this update and any saved progress.
        SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "riddles2.db").openDatabase();
        // The game starts on the first unsolved row: 0 gives PIANO, 4 gives HOT CHOCOLATE, 7 gives
        // SHADOW, and 8 leaves none.
        database.execSQL("update Riddle set r_is_guessed = 1 where r_number_in_quiz <= " + solvedUpTo);
        // The database is closed before the activity is built, so the activity opens the file on
        // its own.
        database.close();
        // setup() runs the lifecycle through resume, so the question and any start-up dialogs or
        // intents are already in place.
        return Robolectric.buildActivity(GuessImageByLetterActivity.class).setup();
    }

    static GuessImageByLetterActivity game(int solvedUpTo) {
        return controller(solvedUpTo).get();
    }

    /**
     * Each letter clicks the first visible button showing it. A clicked button turns invisible, so
     * a repeated letter takes the next copy, and a letter with no visible button is skipped
     * without failing.
     */
    static void type(GuessImageByLetterActivity activity, String letters) {
        for (char letter : letters.toCharArray()) {
            for (Button button : activity.letterButtons) {
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(String.valueOf(letter))) {
                    button.performClick();
                    break;
                }
            }
        }
    }

    /** The visible cells' text, "_" for an empty cell. */
    static String cells(GuessImageByLetterActivity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView cell : activity.letterViews) {
            // Hidden cells are left out. The space and the ↴ cell are visible and show as their
            // own text, as in "HOT CHOC↴OLATE".
            if (cell.getVisibility() == View.VISIBLE) text.append(cell.getText().length() == 0 ? "_" : cell.getText());
        }
        return text.toString();
    }

    static String visibleLetters(GuessImageByLetterActivity activity) {
        StringBuilder letters = new StringBuilder();
        for (Button button : activity.letterButtons) {
            if (button.getVisibility() == View.VISIBLE) letters.append(button.getText());
        }
        // Sorting takes button order out of the comparison, so the result is e.g. "ADHOW" whatever
        // the grid layout.
        char[] sorted = letters.toString().toCharArray();
        Arrays.sort(sorted);
        return new String(sorted);
    }

    /**
     * A depth-first search on exact text: the first match in child order wins, and null means
     * none.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void takeHint(View hintButton) {
        hintButton.performClick();
        // The confirmation must be the newest dialog; a click that opened no dialog would hit
        // whatever dialog came before.
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmationButton).performClick();
    }

    static String latestDialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static void assertCoinsDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The open-shop button is what marks the latest dialog as ShopDialog rather than some
        // other dialog.
        assertNotNull(dialog.findViewById(R.id.shopDialogOpenShopButton));
    }

    static void nextQuestion(GuessImageByLetterActivity activity) {
        activity.findViewById(R.id.nextQuestionButton).performClick();
        // Idling for the first carousel part's duration lets the runnable posted by
        // NextQuestionClickListener load the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.carouselLeftAnimation1.getDuration()));
    }

    @Test
    public void rightAnswerPaysTenMarksTheRowSolvedAndShowsTheCorrectPanel() {
        GuessImageByLetterActivity activity = game(0);
        assertEquals(1, activity.questionNumber);
        assertEquals("PIANO", activity.answerText);
        type(activity, "PIA");
        assertEquals("PIA__", cells(activity));
        // The tag on cell 2 is the index of the button that filled it, which is how a cell click
        // hands the letter back.
        Button buttonA = activity.letterButtons[Integer.parseInt(activity.letterViews[2].getTag().toString())];
        assertEquals(View.INVISIBLE, buttonA.getVisibility());
        activity.letterViews[2].performClick();
        assertEquals("PI___", cells(activity));
        assertEquals(View.VISIBLE, buttonA.getVisibility());
        type(activity, "ANO");
        assertEquals(1, activity.isSolved);
        // This is the 100 starting coins plus 10 for the right answer.
        assertEquals(110, activity.coinsManager.coins);
        assertEquals(1, DatabaseUtils.longForQuery(activity.database, "select r_is_guessed from Riddle where r_number_in_quiz = 1", null));
        assertEquals(View.VISIBLE, activity.correctAnswerLayout.getVisibility());
        // The "+10" suffix appears because the answer was typed; a solve by the full-answer hint
        // shows plain "Correct!".
        assertEquals("Correct! +10", activity.correctCaption.getText().toString());
    }

    @Test
    public void wrongAnswerShakesAndThePlacedLettersAreRestoredOnReturn() {
        GuessImageByLetterActivity activity = game(0);
        type(activity, "OINAP");
        assertEquals(0, activity.isSolved);
        assertEquals(100, activity.coinsManager.coins);
        // A wrong full word leaves every letter placed, shakes the question and pays nothing.
        assertSame(activity.shakeAnimation, activity.questionTextView.getAnimation());
        activity.letterViews[0].performClick();

        // A second activity over the same preferences and database reads back the saved board, so
        // the cell click must have saved state.
        GuessImageByLetterActivity restored = game(0);
        assertEquals("_INAP", cells(restored));
        for (int i = 0; i < activity.letterButtons.length; i++) {
            assertEquals(activity.letterButtons[i].getVisibility(), restored.letterButtons[i].getVisibility());
        }
    }

    @Test
    public void wordSplitAtTheRowEndShowsAnArrowAndContinuesOnTheNextRow() {
        GuessImageByLetterActivity activity = game(4);
        assertEquals("HOT CHOCOLATE", activity.answerText);
        // Cells 0 to 2 hold HOT, 3 the space and 4 to 7 CHOC, so cell 8 ends the row and holds a
        // locked ↴ instead of a letter.
        assertEquals("↴", activity.letterViews[8].getText().toString());
        assertFalse(activity.letterViews[8].isClickable());
        type(activity, "HOTCHOCOLATE");
        assertEquals("HOT CHOC↴OLATE", cells(activity));
        assertEquals(1, activity.isSolved);
    }

    @Test
    public void hintsCostTheirPriceThroughTheConfirmDialog() {
        // The prices traced below are: first letter 30 (250 to 220), remove wrong 70 (220 to 150),
        // full answer 150 (150 to 0).
        prefs().edit().putInt(BALANCE, 250).commit();
        GuessImageByLetterActivity activity = game(7);
        assertEquals("SHADOW", activity.answerText);
        type(activity, "O");
        takeHint(activity.firstLetterHintButton);
        assertEquals(220, activity.coinsManager.coins);
        assertEquals("S_____", cells(activity));
        assertEquals(activity.getResources().getColor(R.color.letter_opened_by_hint_color), activity.letterViews[0].getCurrentTextColor());

        // The user's O went back and the hint's S counts as placed, so the second S button goes too.
        takeHint(activity.removeWrongHintButton);
        assertEquals(150, activity.coinsManager.coins);
        assertEquals("ADHOW", visibleLetters(activity));
        assertFalse(activity.removeWrongHintButton.isClickable());
        // A used remove-wrong hint becomes unclickable and is greyed by a colour filter, so it
        // cannot be bought again for this question.
        assertNotNull(activity.removeWrongHintButton.getDrawable().getColorFilter());

        takeHint(activity.fullAnswerHintButton);
        assertEquals("SHADOW", cells(activity));
        assertEquals(1, activity.isSolved);
        // The full answer takes the last 150 coins, and a hint solve adds no +10, so the balance
        // stays at 0.
        assertEquals(0, activity.coinsManager.coins);
        assertEquals("Correct!", activity.correctCaption.getText().toString());
    }

    @Test
    public void tooFewCoinsShowsASnackbarWhoseGetActionOpensTheCoinsDialog() {
        // 29 is one coin short of the 30-coin first-letter hint.
        prefs().edit().putInt(BALANCE, 29).commit();
        GuessImageByLetterActivity activity = game(0);
        activity.firstLetterHintButton.performClick();
        // With too few coins no confirm dialog opens; instead the hint button shakes and a
        // snackbar appears in the content view.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(29, activity.coinsManager.coins);
        assertSame(activity.shakeAnimation, activity.firstLetterHintButton.getAnimation());
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(find(content, "Not enough coins"));
        // The Get action goes through GetCoinsSnackbarClickListener to ShopDialog.
        find(content, "Get").performClick();
        assertCoinsDialogShown();
    }

    @Test
    public void deleteGivesBackTheLastLetterOnClickAndAllOnLongClickButKeepsHintLetters() {
        GuessImageByLetterActivity activity = game(0);
        // The hint places a locked P, which neither delete path touches.
        takeHint(activity.firstLetterHintButton);
        type(activity, "IA");
        // A click returns only the rightmost user letter, A; the long click then returns I.
        activity.deleteLettersButton.performClick();
        assertEquals("PI___", cells(activity));
        activity.deleteLettersButton.performLongClick();
        assertEquals("P____", cells(activity));
        assertEquals(13, visibleLetters(activity).length());
    }

    @Test
    public void nextQuestionLoadsAfterTheCarouselFirstPart() {
        GuessImageByLetterActivity activity = game(0);
        type(activity, "PIANO");
        activity.findViewById(R.id.nextQuestionButton).performClick();
        // The question does not change on click; it waits for the first carousel part's duration.
        assertEquals(1, activity.questionNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.carouselLeftAnimation1.getDuration()));
        assertEquals(2, activity.questionNumber);
        assertEquals(0, activity.isSolved);
        // CLOCK, the second question, starts empty and unsolved.
        assertEquals("_____", cells(activity));
    }

    @Test
    public void moreCoinsOpensTheCoinsDialogAndBackFinishes() {
        GuessImageByLetterActivity activity = game(0);
        activity.moreCoinsButton.performClick();
        assertCoinsDialogShown();
        activity.findViewById(R.id.backToQuestionListImageButton).performClick();
        // Back only finishes the game activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyRowSolvedShowsTheGameOverDialog() {
        GuessImageByLetterActivity activity = game(8);
        // With all eight rows solved there is no question, marked by -1, and the game-over message
        // fills the information dialog.
        assertEquals(-1, activity.questionNumber);
        assertEquals(activity.getString(R.string.the_game_is_completely_over_thank_you),
                latestDialogText(R.id.informationDialogMessageTextView));
    }

    @Test
    public void videoAfterARightAnswerPaysAndOffersToWatchAgain() {
        GuessImageByLetterActivity activity = game(0);
        type(activity, "PIANO");
        // The video offer shows once the question is solved.
        assertEquals(View.VISIBLE, activity.watchVideoAds.getVisibility());
        activity.watchVideoAds.performClick();
        // 110 after the answer plus 50 from the video.
        assertEquals(160, activity.coinsManager.coins);
        Button again = ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogExtraButton);
        assertEquals("Watch again", again.getText().toString());
        // The dialog's extra button starts another ad and carries the previous 50 forward, so its
        // message adds both rewards: 60 + 50 = 110.
        again.performClick();
        assertEquals(220, activity.coinsManager.coins);
        assertEquals("You got 110 more coins", latestDialogText(R.id.informationDialogMessageTextView));
    }

    @Test
    public void interstitialShowsOnTheSeventhQuestionAndResetsTheCounter() {
        // The counter starts at 5 solved questions without an interstitial.
        prefs().edit().putInt(QUESTIONS_WITHOUT_ADS, 5).commit();
        GuessImageByLetterActivity activity = game(0);
        type(activity, "PIANO");
        // Each solved question adds one, so 5 becomes 6.
        assertEquals(6, prefs().getInt(QUESTIONS_WITHOUT_ADS, -1));
        nextQuestion(activity);
        type(activity, "CLOCK");
        assertEquals(1, activity.isSolved);
        // The seventh solve shows the interstitial, which resets the counter to 0 instead of
        // raising it to 7.
        assertEquals(0, prefs().getInt(QUESTIONS_WITHOUT_ADS, -1));
    }

    @Test
    public void bannerWhileAdsAreOnAndSmallerEmptyContainerWithoutCountingWhenRemoved() {
        LinearLayout withAds = game(0).findViewById(R.id.adsBannerBottomLinearLayout);
        // With ads on, the banner view is the container's first child.
        assertTrue(withAds.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // off_ads marks ads as removed for the next game opened.
        prefs().edit().putBoolean("off_ads", true).commit();
        GuessImageByLetterActivity activity = game(0);
        LinearLayout container = activity.findViewById(R.id.adsBannerBottomLinearLayout);
        assertNull(activity.bannerAds.bannerView);
        assertEquals(0, container.getChildCount());
        // With ads off, the empty container keeps 70 percent of the ads-on height, cast to int.
        assertEquals((int) (0.7 * withAds.getLayoutParams().height), container.getLayoutParams().height);
        type(activity, "PIANO");
        // The default of 0 means this passes whether the counter was left unwritten or stored as
        // 0.
        assertEquals(0, prefs().getInt(QUESTIONS_WITHOUT_ADS, 0));
    }

    @Test
    public void balanceFirstUnderFiftyOffersRatingOnceAndPaysOnReturnFromTheStore() {
        ActivityController<GuessImageByLetterActivity> controller = controller(0);
        GuessImageByLetterActivity activity = controller.get();
        // This clears the tutorial intent that the first game start fires, so the next started
        // activity checked is the store.
        shadowOf(activity).getNextStartedActivity();
        // 100 minus the 70-coin hint leaves 30, the first balance under 50.
        takeHint(activity.removeWrongHintButton);
        // The rate offer shows after the looper idles for one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        View store = offer.findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton);
        assertNotNull(store);

        // The 30-coin hint takes the balance to 0, still under 50, yet no second offer appears.
        takeHint(activity.firstLetterHintButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog is still the hint confirmation, not a new offer.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton));

        store.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=net.prirenia.riddleswordquiz", intent.getDataString());
        // Returning from the store pays 200 once, so 0 becomes 200; a second return pays nothing.
        controller.pause().resume();
        assertEquals(200, activity.coinsManager.coins);
        assertEquals("Thank you!", latestDialogText(R.id.informationDialogTitleTextView));
        controller.pause().resume();
        assertEquals(200, activity.coinsManager.coins);
    }

    @Test
    public void rightAnswerVibratesOnlyInTheDefaultMode() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The value "off" turns vibration off for right answers.
        settings.edit().putString("pref_vibrateMode", "off").commit();
        GuessImageByLetterActivity activity = game(0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        type(activity, "PIANO");
        assertEquals(1, activity.isSolved);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // Removing the key restores the default mode. The same activity picks it up, so the
        // setting is read at answer time.
        settings.edit().remove("pref_vibrateMode").commit();
        nextQuestion(activity);
        type(activity, "CLOCK");
        // The default mode vibrates for 40 ms on a right answer.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void tutorialStartsOnTheFirstGameOnlyAndSkipOrNextThenDoneCloseIt() {
        // Only the first game start opens IntroTutorial; the second game(0) starts nothing.
        Intent intent = shadowOf(game(0)).getNextStartedActivity();
        assertEquals(IntroTutorial.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(game(0)).getNextStartedActivity());

        IntroTutorial tutorial = Robolectric.buildActivity(IntroTutorial.class, intent).setup().get();
        // Skip closes the tutorial at once.
        find(tutorial.getWindow().getDecorView(), "Skip").performClick();
        assertTrue(tutorial.isFinishing());

        tutorial = Robolectric.buildActivity(IntroTutorial.class, intent).setup().get();
        View root = tutorial.getWindow().getDecorView();
        // Done starts hidden, and after Next it closes the tutorial.
        assertEquals(View.GONE, find(root, "Done").getVisibility());
        find(root, "Next").performClick();
        find(root, "Done").performClick();
        assertTrue(tutorial.isFinishing());
    }
}
