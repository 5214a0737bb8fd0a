/*
 * Drives one quiz screen where the player rebuilds a riddle's answer by tapping letter buttons
 * into a grid of answer cells. loadQuestion takes the lowest-numbered unguessed riddle from the
 * Riddle table, lays its answer across 27 cells in three rows of nine, and fills up to 28 buttons
 * with the answer's letters plus seeded random padding. Each tap or paid hint moves letters
 * between buttons and cells, then saveGameState writes the grid to the riddle's row so
 * loadQuestion can rebuild it later. checkAnswer compares the filled cells with the answer and, on
 * success, marks the row guessed, may pay coins and may show an interstitial ad. Coins, ads and
 * analytics go through helper objects created in onCreate.
 */
package net.prirenia.riddleswordquiz;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import events.EventParam;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import app.riddles.AppUtils;
import app.riddles.BannerAdHolder;
import app.riddles.BackToQuestionListClickListener;
import app.riddles.CoinsManager;
import app.riddles.DatabaseHelper;
import app.riddles.DatabaseNames;
import app.riddles.DeleteLettersClickListener;
import app.riddles.DeleteLettersLongClickListener;
import app.riddles.GetCoinsSnackbarClickListener;
import app.riddles.GetMoreCoinsClickListener;
import app.riddles.InterstitialAdLoader;
import app.riddles.NextQuestionClickListener;
import app.riddles.WatchVideoAdsClickListener;

/**
 * Game state lives in public fields next to the view references, and the listener objects built in
 * onCreate each receive this activity.
 */
public class GuessImageByLetterActivity extends AppCompatActivity implements DatabaseNames {

    /**
     * Number of the riddle on screen, matching r_number_in_quiz; -1 before the first load and once
     * every riddle is guessed, which makes loadQuestion skip building the grid.
     */
    public int questionNumber = -1;
    public static final int defaultValue = 0;
    public SQLiteDatabase database;
    public FirebaseAnalytics analytics;
    /**
     * Root layout, used as the anchor for the not-enough-coins snackbar.
     */
    public LinearLayout mainLayout;
    public TextView questionNumberText;
    /**
     * Row count of the Riddle table, shown as the total in the question counter.
     */
    public int levelQuestionCount;
    /**
     * Set when the player leaves for the store from the rate-app offer; onResume reads it once to
     * grant the 200-coin reward and then clears it.
     */
    public boolean returnedFromRateApp = false;

    public DatabaseHelper databaseHelper;

    /**
     * Trimmed and upper-cased by loadQuestion; every comparison against cell and button text
     * relies on that case.
     */
    public String answerText;
    public String questionText;
    public int isSolved; //0 = no, 1 = yes

    public ImageButton moreCoinsButton;
    public CoinsManager coinsManager;
    public SharedPreferences preferences;
    public BannerAdHolder bannerAds;
    public InterstitialAdLoader interstitialAds;

    public CardView coinsBalanceCard;

    public ConstraintLayout hintLayout;
    public TextView questionTextView;
    public CustomImageButton removeWrongHintButton;
    public ImageButton fullAnswerHintButton;
    public ImageButton firstLetterHintButton;

    public ImageButton deleteLettersButton;

    public LinearLayout allLetterViewsLayout;
    /**
     * The 27 answer cells in row-major order, index = row * 9 + column. A cell's clickable flag
     * marks it as player-fillable; spaces, punctuation, row-break cells and hint-opened letters
     * are made unclickable. A filled cell's tag holds the index of the button its letter came
     * from.
     */
    public LinearLayout[] letterRows;
    public TextView[] letterViews;

    public FrameLayout buttonsFrame;
    public LinearLayout buttonsLayout;
    public LinearLayout[] buttonRows;

    /**
     * The 28 letter buttons, index = row * 7 + column, each tagged with its own index as a string.
     * INVISIBLE means the letter is in use or removed but keeps its slot; GONE means the slot is
     * unused for this riddle.
     */
    public Button[] letterButtons;

    public FlexboxLayout correctAnswerLayout;
    public TextView correctCaption;
    public ImageView coinsIcon;

    public TextView watchVideoAds;

    /**
     * Shared shake used for the coin balance and hint button when coins are short, and for the
     * riddle text on a wrong answer.
     */
    public Animation shakeAnimation;
    public Animation carouselLeftAnimation1;
    public Animation carouselLeftAnimation2;
    public Animation carouselRightAnimation1;
    public Animation carouselRightAnimation2;

    //----------------------------------------------------------------------------------------------------------------------

    public View.OnClickListener letterClickListener = new View.OnClickListener() {
        // Tapping a filled player cell sends its letter back: the cell's tag names the source
        // button, which is shown again, and the cell is cleared and the state saved. Nothing
        // happens once the riddle is solved or when the cell is empty.
        public void onClick(View v) {
            if (isSolved == 0) {
                TextView letterViewCurrent = (TextView) v;
                if (!letterViewCurrent.getText().equals("")) {
                    AppUtils.playSoundEffect(1, getApplicationContext());
                    letterButtons[Integer.valueOf(String.valueOf(letterViewCurrent.getTag()))].setVisibility(View.VISIBLE);
                    letterViewCurrent.setText("");
                    saveGameState(GuessImageByLetterActivity.this);
                }
            }
        }
    };

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        // Places a tapped button's letter in the first visible, empty, player-fillable cell,
        // scanning left to right. If no such cell is left, the tap only plays the sound and saves.
        public void onClick(View v) {
            AppUtils.playSoundEffect(1, getApplicationContext());
            if (isSolved == 0) {
                for (int i = 0; i < letterViews.length; i++) {
                    if (letterViews[i].getVisibility() == View.VISIBLE && letterViews[i].getText().equals("") && letterViews[i].isClickable()) {
                        letterViews[i].setText(((Button) v).getText());
                        // The button's index tag travels with the letter so letterClickListener
                        // and returnUnlockedLetters can restore that exact button.
                        letterViews[i].setTag(((Button) v).getTag());
                        // INVISIBLE rather than GONE keeps the other buttons in their row
                        // positions and tells saveGameState this slot is in use.
                        v.setVisibility(View.INVISIBLE);
                        // checkAnswer returns silently while any fillable cell is still empty, so
                        // only the tap that fills the last one gets a verdict.
                        checkAnswer(true);
                        break;
                    }
                }
                // Saves even when no cell was free, so the stored state always matches the screen
                // after a tap.
                saveGameState(GuessImageByLetterActivity.this);
            }
        }
    };

    public View.OnClickListener hintClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            if (isSolved == 0) {
                // Prices in coins: 70 removes wrong buttons, 150 opens the full answer, 30 opens
                // one letter. Example: with 50 coins, 50 - 70 is negative so that hint stops here,
                // while the 30-coin hint goes on to the dialog.
                int costForHint = 0;
                if (v == removeWrongHintButton) costForHint = 70;
                else if (v == fullAnswerHintButton) costForHint = 150;
                else if (v == firstLetterHintButton) costForHint = 30;
                // The balance is only checked here; coins are taken when the confirm button in the
                // dialog is pressed.
                if (coinsManager.coins - costForHint < 0) {
                    AppUtils.playSoundEffect(3, getApplicationContext());
                    coinsBalanceCard.startAnimation(shakeAnimation);
                    v.startAnimation(shakeAnimation);
                    // Not enough coins: offer to get more via a snackbar action
                    Snackbar snackbar = Snackbar.make(mainLayout, R.string.not_enough_coins, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.get, new GetCoinsSnackbarClickListener(coinsManager, analytics));
                    snackbar.setActionTextColor(coinsManager.activity.getResources().getColor(R.color.gold));
                    snackbar.show();
                    return;
                }
                AppUtils.playSoundEffect(1, getApplicationContext());
                // The dialog text depends on which hint button was pressed, and the confirm button
                // shows the price.
                final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.hint_confirmation_dialog);
                TextView descriptionTextView = dialog.findViewById(R.id.hintDescriptionTextView);
                if (v == removeWrongHintButton) {
                    descriptionTextView.setText(R.string.remove_all_wrong_letters);
                } else if (v == fullAnswerHintButton) {
                    descriptionTextView.setText(R.string.open_the_correct_answer);
                    // Only the full-answer hint shows this warning, because it ends in
                    // checkAnswer(false), which skips the +10 reward.
                    TextView openBonusTextView = dialog.findViewById(R.id.youWillNotGetBonusForCorrectAnswerTextView);
                    openBonusTextView.setVisibility(View.VISIBLE);
                } else if (v == firstLetterHintButton) {
                    descriptionTextView.setText(R.string.open_the_first_in_order_closed_letter);
                }
                Button confirmButton = dialog.findViewById(R.id.hintConfirmationButton);
                confirmButton.setText(getString(R.string.take_the_hint, costForHint));
                // Copied into a final local so the inner confirm listener can read it.
                final int finalCostForHint = costForHint;
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v2) {
                        AppUtils.playSoundEffect(1, getApplicationContext());
                        // Goes through rewardCoins with a negative amount, so paying for a hint
                        // can also trigger the rate-app offer when the balance drops below 50.
                        rewardCoins(finalCostForHint * -1);
                        if (v == removeWrongHintButton) {
                            // Player-placed letters go back to their buttons first, so the
                            // filtering below sees every available letter on the button panel.
                            returnUnlockedLetters(GuessImageByLetterActivity.this);
                            // Starts from the full answer and strips letters already fixed by
                            // earlier hints (hint color, unclickable, not a space), leaving what
                            // the buttons still have to supply. The scan stops at the first
                            // non-visible cell, the end of the laid-out answer.
                            String remainingAnswerLetters = answerText;
                            for (TextView textViewCurrent : letterViews) {
                                if (textViewCurrent.getVisibility() == View.VISIBLE) {
                                    if (textViewCurrent.getCurrentTextColor() == getResources().getColor(R.color.letter_opened_by_hint_color) && !textViewCurrent.isClickable() && !textViewCurrent.getText().equals(" ")) {
                                        remainingAnswerLetters = remainingAnswerLetters.replaceFirst(String.valueOf(textViewCurrent.getText()), "");
                                    }
                                } else break;
                            }
                            // Each visible button whose letter is still needed uses up one
                            // occurrence; any other is hidden. Example: answer "CAT" with C opened
                            // by a hint leaves "AT"; buttons A, X, T, A keep the first A and the T
                            // and hide X and the second A.
                            for (Button buttonCurrent : letterButtons) {
                                if (buttonCurrent.getVisibility() == View.VISIBLE) {
                                    if (remainingAnswerLetters.indexOf(String.valueOf(buttonCurrent.getText())) != -1)
                                        remainingAnswerLetters = remainingAnswerLetters.replaceFirst(String.valueOf(buttonCurrent.getText()), "");
                                    else buttonCurrent.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Unclickable marks this hint as used for the current riddle;
                            // saveGameState stores the flag as its third section and loadQuestion
                            // re-enables it for an unsolved riddle before restoring the saved
                            // state.
                            removeWrongHintButton.setClickable(false);
                            AppUtils.logEvent(analytics, "hint_taken", new EventParam("hint_name", "removeAllWrongButtons")
                                    , new EventParam("question_number", questionNumber), new EventParam("table_name", "Riddle")
                                    , new EventParam("coins_balance", coinsManager.coins));
                        } else if (v == fullAnswerHintButton) {
                            // i indexes answerText while the loop walks cells; the two drift apart
                            // because row-break cells hold no answer character.
                            int i = 0;
                            for (TextView textViewCurrent : letterViews) {
                                // A GONE cell marks the end of the laid-out answer, so every cell
                                // is filled and the answer is checked without the +10 reward.
                                if (textViewCurrent.getVisibility() == View.GONE) {
                                    checkAnswer(false);
                                    break;
                                }
                                String currentLetter = String.valueOf(answerText.charAt(i));
                                // Only player-fillable cells are rewritten; fixed cells (spaces,
                                // punctuation, earlier hint letters) already hold the right
                                // character.
                                if (textViewCurrent.isClickable()) {
                                    if (!textViewCurrent.getText().equals("")) {
                                        // A letter the player had placed here is first returned to
                                        // its button so it is not lost.
                                        letterButtons[Integer.valueOf(String.valueOf(textViewCurrent.getTag()))].setVisibility(View.VISIBLE);
                                    }
                                    textViewCurrent.setText(currentLetter);
                                    textViewCurrent.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                    textViewCurrent.setClickable(false);
                                    // The correct letter is taken from a visible button with the
                                    // same letter, whose index becomes this cell's tag.
                                    boolean letterFoundInAvailableButtons = false;
                                    for (Button buttonCurrent : letterButtons) {
                                        if (buttonCurrent.getVisibility() == View.VISIBLE && buttonCurrent.getText().equals(currentLetter)) {
                                            textViewCurrent.setTag(buttonCurrent.getTag());
                                            buttonCurrent.setVisibility(View.INVISIBLE);
                                            letterFoundInAvailableButtons = true;
                                            break;
                                        }
                                    }
                                    // When no free button carries the letter, the last
                                    // player-fillable cell showing it is cleared instead, so the
                                    // letter is not shown twice; the button behind that cell stays
                                    // hidden.
                                    if (!letterFoundInAvailableButtons) {
                                        for (int i2 = letterViews.length - 1; i2 >= 0; i2--) {
                                            if (letterViews[i2].getVisibility() == View.VISIBLE && letterViews[i2].isClickable() && letterViews[i2].getText().equals(currentLetter)) {
                                                letterViews[i2].setText("");
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Advances only past cells that used an answer character;
                                // row-break cells show "" or "↴" and are skipped. Example: a break
                                // cell at index 8 showing "↴" leaves i unchanged, so cell 9
                                // receives answer character 8.
                                if (!textViewCurrent.getText().equals("") && !textViewCurrent.getText().equals("↴")) {
                                    i++;
                                }
                            }
                            // An answer that fills all 27 cells leaves no GONE cell, so it is
                            // checked once the loop ends.
                            if (letterViews[letterViews.length - 1].getVisibility() != View.GONE) {
                                checkAnswer(false);
                            }
                            AppUtils.logEvent(analytics, "hint_taken", new EventParam("hint_name", "openFullAnswer")
                                    , new EventParam("question_number", questionNumber), new EventParam("table_name", "Riddle")
                                    , new EventParam("coins_balance", coinsManager.coins));
                        } else if (v == firstLetterHintButton) {
                            // Same cell-to-answer indexing as the full-answer hint, but only the
                            // first player-fillable cell that is empty or holds a wrong letter is
                            // opened.
                            int i = 0;
                            for (TextView textViewCurrent : letterViews) {
                                String currentLetter = String.valueOf(answerText.charAt(i));
                                // A cell already holding the correct player letter is passed over,
                                // so the hint reveals a letter the player has not yet got right.
                                if (textViewCurrent.isClickable() && !textViewCurrent.getText().equals(currentLetter)) {
                                    if (!textViewCurrent.getText().equals("")) {
                                        letterButtons[Integer.valueOf(String.valueOf(textViewCurrent.getTag()))].setVisibility(View.VISIBLE);
                                    }
                                    textViewCurrent.setText(currentLetter);
                                    textViewCurrent.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                    textViewCurrent.setClickable(false);
                                    boolean letterFoundInAvailableButtons = false;
                                    for (Button buttonCurrent : letterButtons) {
                                        if (buttonCurrent.getVisibility() == View.VISIBLE && buttonCurrent.getText().equals(currentLetter)) {
                                            textViewCurrent.setTag(buttonCurrent.getTag());
                                            buttonCurrent.setVisibility(View.INVISIBLE);
                                            letterFoundInAvailableButtons = true;
                                            break;
                                        }
                                    }
                                    if (!letterFoundInAvailableButtons) {
                                        for (int i2 = letterViews.length - 1; i2 >= 0; i2--) {
                                            if (letterViews[i2].getVisibility() == View.VISIBLE && letterViews[i2].isClickable() && letterViews[i2].getText().equals(currentLetter)) {
                                                letterViews[i2].setText("");
                                                break;
                                            }
                                        }
                                    }
                                    // The reward stays on here: if this letter completes a correct
                                    // answer, the +10 bonus is still paid.
                                    checkAnswer(true);
                                    break;
                                }
                                // Player-fillable cells always stand for one answer character;
                                // fixed cells count too unless they are row-break cells showing ""
                                // or "↴".
                                if (textViewCurrent.isClickable() || !textViewCurrent.isClickable() && !textViewCurrent.getText().equals("")
                                        && !textViewCurrent.getText().equals("↴")) {
                                    i++;
                                }
                            }
                            AppUtils.logEvent(analytics, "hint_taken", new EventParam("hint_name", "openFirstClosedLetter")
                                    , new EventParam("question_number", questionNumber), new EventParam("table_name", "Riddle")
                                    , new EventParam("coins_balance", coinsManager.coins));
                        }
                        // Saving after the dialog closes keeps the hint's changes to cells,
                        // buttons and the remove-wrong flag.
                        dialog.dismiss();
                        saveGameState(GuessImageByLetterActivity.this);
                    }
                });
                dialog.show();
            }
        }
    };

    /**
     * Writes the grid into the riddle's r_current_game_state column. Each cell gives four
     * '#'-separated fields: letter ('_' when empty), 1/0 clickable, source button index (-1 when
     * none) and G for hint color or '_'. Sections are joined with "###": cells, one V/I per
     * button, then 1/0 for whether the remove-wrong hint is still available. Example: a cell "A"
     * (fillable, from button 3) then an empty cell give "A#1#3#_#_#1#-1#_###" followed by the
     * button flags.
     */
    public static void saveGameState(GuessImageByLetterActivity activity) {
        String dataForSave = "";
        for (TextView textViewCurrent : activity.letterViews) {
            if (textViewCurrent.getVisibility() == View.VISIBLE) {
                String letter = String.valueOf(textViewCurrent.getText());
                // A placeholder keeps exactly four fields per cell when split on '#'; loadQuestion
                // removes the '_' again.
                if (letter.equals("")) letter = "_";
                dataForSave += letter + "#";
                dataForSave += (textViewCurrent.isClickable() ? "1" : "0") + "#";
                String tag = String.valueOf(textViewCurrent.getTag());
                // String.valueOf on a null tag yields "null", so untagged cells are also written
                // as -1.
                if (tag.equals("") || tag.equals("null")) tag = "-1";
                dataForSave += tag + "#";
                // Hint-opened letters are recognised only by their text color, since spaces and
                // punctuation are unclickable as well.
                dataForSave += (textViewCurrent.getCurrentTextColor() == activity.getResources().getColor(R.color.letter_opened_by_hint_color) ? "G" : "_") + "#";
            } else break;
        }
        // Drops the '#' after the last cell's fields before the section separator is appended.
        dataForSave = dataForSave.substring(0, dataForSave.length() - 1);
        dataForSave += "###";
        // Buttons are written in index order up to the first GONE one; loadQuestion puts GONE
        // slots only at the end, so position i in this string is button i.
        for (Button buttonCurrent : activity.letterButtons) {
            if (buttonCurrent.getVisibility() != View.GONE) {
                if (buttonCurrent.getVisibility() == View.VISIBLE) {
                    dataForSave += "V";
                } else {
                    dataForSave += "I";
                }
            } else break;
        }
        dataForSave += "###";
        if (activity.removeWrongHintButton.isClickable()) {
            dataForSave += "1";
        } else {
            dataForSave += "0";
        }
        // DatabaseUtils.sqlEscapeString quotes the state string; questionNumber is an int and is
        // appended as is.
        String sql = "update Riddle set r_current_game_state = " + DatabaseUtils.sqlEscapeString(dataForSave) +
                " where r_number_in_quiz = " + activity.questionNumber;
        activity.database.execSQL(sql);
    }

    /**
     * Returns every letter the player placed to its source button and empties those cells;
     * hint-opened and fixed cells are skipped because they are unclickable.
     */
    public static void returnUnlockedLetters(GuessImageByLetterActivity activity) {
        for (int i = 0; i < activity.letterViews.length; i++) {
            if (activity.letterViews[i].getVisibility() == View.VISIBLE) {
                if (activity.letterViews[i].isClickable() && !activity.letterViews[i].getText().equals("")) {
                    activity.letterButtons[Integer.valueOf(String.valueOf(activity.letterViews[i].getTag()))].setVisibility(View.VISIBLE);
                    activity.letterViews[i].setText("");
                }
            } else break;
        }
    }

    /**
     * Builds the player's answer from the visible cells in order and compares it with answerText;
     * rewardForAnswer decides whether a correct answer pays +10 coins.
     */
    public final void checkAnswer(boolean rewardForAnswer) {
        String userAnswer = "";
        for (int i = 0; i < letterViews.length; i++) {
            if (letterViews[i].getVisibility() == View.VISIBLE) {
                // Fixed cells always add their text; a fillable cell must be non-empty, otherwise
                // the answer is incomplete and the method returns with no sound or shake.
                if (!letterViews[i].isClickable() || !letterViews[i].getText().equals("")) {
                    userAnswer += letterViews[i].getText();
                } else {
                    return;
                }
            } else break;
        }
        // Row-break arrows are removed, an empty break cell already added nothing, and spaces and
        // punctuation stay, so the result lines up with answerText. Example: cells "ABCDEFGH↴IJK"
        // give "ABCDEFGHIJK".
        userAnswer = userAnswer.replace("↴", "");
        if (userAnswer.equals(answerText)) {
            AppUtils.playSoundEffect(2, this);
            // The in-memory flag blocks further taps and hints; the database update keeps this
            // riddle out of the next loadQuestion query.
            isSolved = 1;
            database.execSQL("update Riddle set r_is_guessed = 1 where r_number_in_quiz = " + questionNumber);
            removeWrongHintButton.setVisibility(View.INVISIBLE);
            fullAnswerHintButton.setVisibility(View.INVISIBLE);
            firstLetterHintButton.setVisibility(View.INVISIBLE);
            deleteLettersButton.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.INVISIBLE);
            correctAnswerLayout.setVisibility(View.VISIBLE);
            watchVideoAds.setVisibility(View.VISIBLE);
            // Answers completed by the full-answer hint pass false and get the plain caption with
            // the coin icon removed.
            if (rewardForAnswer) {
                correctCaption.setText(getString(R.string.correct_answer) + " +10");
                coinsIcon.setVisibility(View.VISIBLE);
                rewardCoins(10);
            } else {
                correctCaption.setText(R.string.correct_answer);
                coinsIcon.setVisibility(View.GONE);
            }

            AppUtils.logEvent(analytics, "question_guessed_in_table_Riddle"
                    , new EventParam("question_number", questionNumber)
                    , new EventParam("coins_balance", coinsManager.coins));

            // Vibrates only when the saved vibrate preference equals the default mode string; a
            // missing preference counts as the default.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("pref_vibrateMode"
                    , getString(R.string.default_vibrate_mode)).equals(getString(R.string.default_vibrate_mode))) {
                try {
                    // The 40 ms pulse uses VibrationEffect on API 26 and above and the
                    // duration-only call below that; any failure is printed and ignored.
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(40);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Show an interstitial ad: in this mode only after 7 answered questions without ads
            InterstitialAdLoader adLoader = interstitialAds;
            // Nothing ad-related happens once ads are removed.
            if (!adLoader.manager.isAdsRemoved()) {
                if (adLoader.activity.getClass() == GuessImageByLetterActivity.class) {
                    // A count of solved questions is kept in the ad manager's preferences and
                    // raised on every correct answer here; the ad is shown only when the count is
                    // 7 or more and an ad is loaded.
                    int questionsWithoutAds = adLoader.manager.prefs.getInt("riddleswordquizquestionsnumberwithoutads", 0) + 1;
                    SharedPreferences.Editor editor = adLoader.manager.prefs.edit();
                    editor.putInt("riddleswordquizquestionsnumberwithoutads", questionsWithoutAds);
                    editor.apply();
                    InterstitialAd interstitialAd = adLoader.interstitialAd;
                    if (interstitialAd != null) {
                        if (questionsWithoutAds >= 7) {
                            interstitialAd.show(adLoader.activity);
                        }
                        // Returning here skips loadAd whenever an ad is already loaded, whether or
                        // not it was shown.
                        return;
                    }
                } else {
                    InterstitialAd interstitialAd = adLoader.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(adLoader.activity);
                        return;
                    }
                }
                // Reached only when no ad is loaded, so a new one is requested for a later answer.
                adLoader.loadAd();
            }
        } else {
            // A full but wrong answer plays the error sound and shakes the riddle text; the cells
            // keep their letters.
            AppUtils.playSoundEffect(3, this);
            questionTextView.startAnimation(shakeAnimation);
        }
    }

    /**
     * Characters in this list are shown pre-filled in the grid, get no letter button and stop a
     * row-break cell from being placed next to them. Letters, digits and spaces return false.
     */
    public final boolean isPunctuation(char c) {
        String letter = String.valueOf(c);
        String[] punctuationChars = new String[]{"-", ".", ",", ":", "(", ")", "«", "»", "&", "—", "…", "/", "\\", "`", "\"", "!", "¡", "?", "¿", "'", "’", "ʿ", "№", "+", "*", "="};
        boolean isPunctuation = false;
        for (int i = 0; i < punctuationChars.length; i++) {
            if (letter.equals(punctuationChars[i])) {
                isPunctuation = true;
                break;
            }
        }
        return isPunctuation;
    }

    public final void loadQuestion() {
        // Takes the lowest-numbered riddle with r_is_guessed = 0, so riddles are played in order
        // and a solved one is not picked again.
        Cursor cursor = database.rawQuery("select r_number_in_quiz, r_question_en, r_answer_en, r_is_guessed"
                + " from Riddle where r_is_guessed = 0 ORDER BY r_number_in_quiz LIMIT 1", null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            questionNumber = cursor.getInt(0);
            // Trimmed and upper-cased so the answer matches the button texts and the A to Z
            // padding letters.
            questionText = cursor.getString(1).trim();
            answerText = cursor.getString(2).trim().toUpperCase();
            isSolved = cursor.getInt(3);

            questionNumberText.setText(getResources().getString(R.string.question, questionNumber, levelQuestionCount));

        } else {
//            Main mode is finished
            questionNumber = -1;

            // With no riddle left, the play area is hidden and a completion dialog is shown
            // instead.
            questionNumberText.setVisibility(View.INVISIBLE);
            hintLayout.setVisibility(View.INVISIBLE);
            allLetterViewsLayout.setVisibility(View.INVISIBLE);
            buttonsFrame.setVisibility(View.INVISIBLE);

            coinsManager.purchaseHelper.showDialog(this, getString(R.string.congratulations)
                    , getString(R.string.the_game_is_completely_over_thank_you), null, 0, null, false, 5);

            AppUtils.logEvent(analytics, "main_mode_finished"
                    , new EventParam("coins_balance", coinsManager.coins));
        }

        cursor.close();

        // Everything below builds the grid, the buttons and the restored state for the loaded
        // riddle.
        if (questionNumber != -1) {
            questionTextView.setText(questionText);
            // A solved riddle shows the correct-answer panel with hints and buttons hidden;
            // otherwise the hints return and the remove-wrong hint is enabled again.
            if (isSolved == 1) {
                removeWrongHintButton.setVisibility(View.INVISIBLE);
                fullAnswerHintButton.setVisibility(View.INVISIBLE);
                firstLetterHintButton.setVisibility(View.INVISIBLE);
                deleteLettersButton.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                correctAnswerLayout.setVisibility(View.VISIBLE);
                correctCaption.setText(R.string.correct_answer);
                coinsIcon.setVisibility(View.GONE);
            } else {
                removeWrongHintButton.setVisibility(View.VISIBLE);
                removeWrongHintButton.setClickable(true);
                fullAnswerHintButton.setVisibility(View.VISIBLE);
                firstLetterHintButton.setVisibility(View.VISIBLE);
                deleteLettersButton.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                correctAnswerLayout.setVisibility(View.INVISIBLE);
            }
            watchVideoAds.setVisibility(View.GONE);
            // Counts row-break cells inserted so far; answer character i - offsetForLetterViews
            // goes into cell i.
            int offsetForLetterViews = 0;
            for (int i = 0; i < letterViews.length; i++) {
                // Cells past the end of the answer plus its breaks become GONE, which the other
                // loops treat as the end of the answer.
                if (i - offsetForLetterViews < answerText.length()) {
                    if (answerText.charAt(i - offsetForLetterViews) == ' ') {
                        letterViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        letterViews[i].setBackground(getResources().getDrawable(R.drawable.letter_textview_shape));
                        letterViews[i].setTextColor(getResources().getColor(R.color.yellow));
                    }
                    if ((i + 1) % 9 == 0 && i - offsetForLetterViews < answerText.length() - 1
                            && answerText.charAt(i - offsetForLetterViews) != ' ' && !isPunctuation(answerText.charAt(i - offsetForLetterViews))
                            && answerText.charAt(i - offsetForLetterViews + 1) != ' ' && !isPunctuation(answerText.charAt(i - offsetForLetterViews + 1))) {
                        // "↴" shows a word split across rows; when the character before is a space
                        // or punctuation the word simply starts on the next row and the break cell
                        // stays blank.
                        if (answerText.charAt(i - offsetForLetterViews - 1) != ' ' && !isPunctuation(answerText.charAt(i - offsetForLetterViews - 1))) {
                            letterViews[i].setText("↴");
                        } else {
                            letterViews[i].setText("");
                        }
                        letterViews[i].setClickable(false);
                        letterViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                        letterViews[i].setTextColor(getResources().getColor(R.color.yellow));
                        // The answer character at this position was not placed, so the next cell
                        // takes it.
                        offsetForLetterViews++;
                    } else {
                        // Letters become empty fillable cells when unsolved or fixed correct
                        // letters when solved; spaces and punctuation are always shown and fixed,
                        // punctuation in its own color.
                        if (answerText.charAt(i - offsetForLetterViews) != ' ' && !isPunctuation(answerText.charAt(i - offsetForLetterViews))) {
                            if (isSolved == 0) {
                                letterViews[i].setText("");
                                letterViews[i].setClickable(true);
                            } else {
                                letterViews[i].setText(String.valueOf(answerText.charAt(i - offsetForLetterViews)));
                                letterViews[i].setClickable(false);
                            }
                        } else {
                            letterViews[i].setText(String.valueOf(answerText.charAt(i - offsetForLetterViews)));
                            if (isPunctuation(answerText.charAt(i - offsetForLetterViews))) {
                                letterViews[i].setTextColor(getResources().getColor(R.color.letter_punctuation));
                            }
                            letterViews[i].setClickable(false);
                        }
                    }
                    letterViews[i].setVisibility(View.VISIBLE);
                } else {
                    letterViews[i].setVisibility(View.GONE);
                }
            }
            // Seeding with the question number gives the same padding letters and button order on
            // every load, so the V/I flags saved by button index still match their letters.
            Random random = new Random(questionNumber);
            ArrayList<String> letterList = new ArrayList<>();
            for (int i = 0; i < answerText.length(); i++) {
                if (answerText.charAt(i) != ' ' && !isPunctuation(answerText.charAt(i))) {
                    letterList.add(String.valueOf(answerText.charAt(i)));
                }
            }
            // Raises the button count to the first of 14, 21 or 28 that is greater than the number
            // of answer letters. Example: 11 letters give 14, 14 give 21, 20 give 21; with 28 or
            // more the count is left unchanged.
            int buttonCount = letterList.size();
            for (int i = 14; i <= 28; i += 7) {
                if (i > buttonCount) {
                    buttonCount = i;
                    break;
                }
            }
            // Padding letters are random A to Z and may repeat each other or answer letters.
            for (int i = letterList.size(); i < buttonCount; i++) {
                letterList.add(String.valueOf((char) (65 + random.nextInt(26))));
            }
            for (int i = 0; i < letterButtons.length; i++) {
                if (i < buttonCount) {
                    // Each button takes a random remaining entry, mixing answer and padding
                    // letters together.
                    letterButtons[i].setText(letterList.remove(random.nextInt(letterList.size())));
                    letterButtons[i].setVisibility(View.VISIBLE);
                } else {
                    letterButtons[i].setVisibility(View.GONE);
                }
            }

//            loading previous game state
            Cursor gameStateCursor = database.rawQuery("select r_current_game_state"
                    + " from Riddle where r_number_in_quiz = " + questionNumber, null);
            gameStateCursor.moveToFirst();
            // Reads the saved state; null or empty means the riddle has not been played yet, so
            // the fresh layout above stands.
            String previousGameState = gameStateCursor.getString(0);
            gameStateCursor.close();
            if (previousGameState != null && !previousGameState.equals("")) {
                // Parses the format written by saveGameState, splitting sections on "###" and
                // fields on '#'.
                String[] arrayAboutAllParts = previousGameState.split("###");
                String[] arrayAboutOneLetter = arrayAboutAllParts[0].split("#");
                // Four fields per cell, so cell i / 4 gets its letter with '_' removed, its
                // clickable flag, its button tag unless -1 and the hint color when marked G.
                for (int i = 0; i < arrayAboutOneLetter.length; i += 4) {
                    letterViews[i / 4].setText(arrayAboutOneLetter[i].replace("_", ""));
                    if (arrayAboutOneLetter[i + 1].equals("1")) {
                        letterViews[i / 4].setClickable(true);
                    } else {
                        letterViews[i / 4].setClickable(false);
                    }
                    if (!arrayAboutOneLetter[i + 2].equals("-1")) {
                        letterViews[i / 4].setTag(arrayAboutOneLetter[i + 2]);
                    }
                    if (arrayAboutOneLetter[i + 3].equals("G")) {
                        letterViews[i / 4].setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                    }
                }
                // Button i becomes visible for 'V' and invisible for anything else.
                for (int i = 0; i < arrayAboutAllParts[1].length(); i++) {
                    if (String.valueOf(arrayAboutAllParts[1].charAt(i)).equals("V")) {
                        letterButtons[i].setVisibility(View.VISIBLE);
                    } else {
                        letterButtons[i].setVisibility(View.INVISIBLE);
                    }
                }
                // A state with only two sections keeps the remove-wrong clickability set earlier
                // in this method.
                if (arrayAboutAllParts.length > 2) {
                    if (String.valueOf(arrayAboutAllParts[2].charAt(0)).equals("1")) {
                        removeWrongHintButton.setClickable(true);
                    } else {
                        removeWrongHintButton.setClickable(false);
                    }
                }
                // Re-checks the restored grid, so a fully filled grid is judged right after
                // loading.
                if (isSolved == 0) {
                    checkAnswer(true);
                }
            }
        }
    }

    /**
     * Adds coin, negative for hint costs, through coinsManager and, the first time the balance is
     * found below 50, schedules the rate-app offer.
     */
    public final void rewardCoins(final int coin) {
        coinsManager.addCoins(coin);
        if (coinsManager.coins < 50) {
            // The flag is saved before the dialog shows, so the offer appears at most once while
            // this preference is kept, even if it is closed.
            if (!preferences.getBoolean("riddleswordquizuserwasofferforrateappingoogleplayshow", false)) {
                SharedPreferences.Editor editorDB = preferences.edit();
                editorDB.putBoolean("riddleswordquizuserwasofferforrateappingoogleplayshow", true);
                editorDB.apply();
                // The Handler posts to the thread that called rewardCoins, here the UI thread, and
                // shows the offer 1000 ms after the coin change.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.offer_to_rate_app_for_free_coins);
                        ((TextView) dialog.findViewById(R.id.titleOfOfferToRateAppForFreeCoinsTextView)).setText(getResources().getString(R.string.rate_the_application_in_google_play_and_get_free_coins, 200));
                        Button goToGoogleStoreButton = dialog.findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton);
                        goToGoogleStoreButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                AppUtils.playSoundEffect(1, getApplicationContext());
                                AppUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins"
                                        , new EventParam("button_name", "go_to_store"));
                                // onResume sees this flag when the player comes back and grants
                                // the 200 coins.
                                returnedFromRateApp = true;
                                // Opens the store page for this app's package through the market
                                // URI scheme.
                                Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                // Falls back to the web store page when no app handles the market
                                // scheme.
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                                }
                                dialog.dismiss();
                            }
                        });
                        Button closeDialogButton = dialog.findViewById(R.id.closeOfferToRateAppForFreeCoinsButton);
                        closeDialogButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                AppUtils.playSoundEffect(1, getApplicationContext());
                                AppUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins"
                                        , new EventParam("button_name", "close"));
                                dialog.dismiss();
                            }
                        });
                        // The slide animation applies to this dialog's window only.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                        dialog.show();
                    }
                }, 1000);
            }
        }
    }

    //------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested before setContentView; the action bar is requested and
        // then hidden, and any exception from getSupportActionBar is ignored.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            this.getSupportActionBar().hide();
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_guess_image_by_letter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Opens riddles2.db through DatabaseHelper; the connection stays open until onDestroy
        // closes the helper.
        databaseHelper = new DatabaseHelper(this, "riddles2.db");
        database = databaseHelper.openDatabase();
        analytics = FirebaseAnalytics.getInstance(this);
        coinsManager = new CoinsManager(this, findViewById(R.id.currentNumberOfCoinsTextView)
                , getString(R.string.mobile_ads_rewarded_video_for_getting_coins), analytics);
        preferences = getSharedPreferences("riddleswordquizsharedpreferences", Context.MODE_PRIVATE);
        // Total riddle count for the question counter, read once when the screen is created.
        levelQuestionCount = AppUtils.countRows(database, "Riddle");

        mainLayout = findViewById(R.id.mainLayoutForGuessImageByLetterActivityLinearLayout);
        ImageButton backToTaskListButton = findViewById(R.id.backToQuestionListImageButton);
        backToTaskListButton.setOnClickListener(new BackToQuestionListClickListener(this));
        questionNumberText = findViewById(R.id.questionNumberInLevelTextView);
        coinsBalanceCard = findViewById(R.id.coinsBalanceCardView);
        moreCoinsButton = findViewById(R.id.getMoreCoinsImageButton);
        moreCoinsButton.setOnClickListener(new GetMoreCoinsClickListener(this));
        moreCoinsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360));
        hintLayout = findViewById(R.id.questionTextAndHintButtonsConstraintLayout);
        questionTextView = findViewById(R.id.questionTextTextView);
        removeWrongHintButton = findViewById(R.id.removeAllWrongButtonsHintImageButton);
        removeWrongHintButton.setOnClickListener(hintClickListener);
        fullAnswerHintButton = findViewById(R.id.openFullAnswerHintImageButton);
        fullAnswerHintButton.setOnClickListener(hintClickListener);
        firstLetterHintButton = findViewById(R.id.openFirstClosedLetterHintImageButton);
        firstLetterHintButton.setOnClickListener(hintClickListener);
        deleteLettersButton = findViewById(R.id.deleteEnteredLettersImageButton);
        deleteLettersButton.setOnClickListener(new DeleteLettersClickListener(this));
        deleteLettersButton.setOnLongClickListener(new DeleteLettersLongClickListener(this));
        allLetterViewsLayout = findViewById(R.id.allTextViewsLinearLayout);
        letterRows = new LinearLayout[3];
        letterRows[0] = findViewById(R.id.textViews1LinearLayout);
        letterRows[1] = findViewById(R.id.textViews2LinearLayout);
        letterRows[2] = findViewById(R.id.textViews3LinearLayout);
        // Each row layout's first nine children become cells, cell index = row * 9 + column, which
        // matches the every-ninth-cell row end that loadQuestion uses for breaks.
        letterViews = new TextView[27];
        for (int i = 0; i < letterRows.length; i++) {
            for (int i2 = 0; i2 < 9; i2++) {
                letterViews[(i * 9) + i2] = (TextView) letterRows[i].getChildAt(i2);
                letterViews[(i * 9) + i2].setOnClickListener(letterClickListener);
            }
        }
        buttonsFrame = findViewById(R.id.allButtonsAndNextQuestionButtonFrameLayout);
        buttonsLayout = findViewById(R.id.allButtonsLinearLayout);
        buttonRows = new LinearLayout[4];
        buttonRows[0] = findViewById(R.id.buttons1LinearLayout);
        buttonRows[1] = findViewById(R.id.buttons2LinearLayout);
        buttonRows[2] = findViewById(R.id.buttons3LinearLayout);
        buttonRows[3] = findViewById(R.id.buttons4LinearLayout);
        letterButtons = new Button[28];
        for (int i = 0; i < buttonRows.length; i++) {
            for (int i2 = 0; i2 < 7; i2++) {
                letterButtons[(i * 7) + i2] = (Button) buttonRows[i].getChildAt(i2);
                // These index tags are what cells copy and what letterClickListener parses back
                // with Integer.valueOf.
                letterButtons[(i * 7) + i2].setTag(String.valueOf((i * 7) + i2));
                letterButtons[(i * 7) + i2].setOnClickListener(buttonClickListener);
            }
        }
        correctAnswerLayout = findViewById(R.id.correctAnswerFlexboxLayout);
        correctCaption = findViewById(R.id.correctCaptionTextView);
        coinsIcon = findViewById(R.id.coinsIconCorrectAnswerImageView);
        Button nextQuestionButton = findViewById(R.id.nextQuestionButton);
        nextQuestionButton.setOnClickListener(new NextQuestionClickListener(this));
        watchVideoAds = findViewById(R.id.watchVideoAdsTextView);
        watchVideoAds.setText(getString(R.string.watch_video_for_coins, 50));
        watchVideoAds.setPaintFlags(watchVideoAds.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        watchVideoAds.setOnClickListener(new WatchVideoAdsClickListener(this));
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        carouselLeftAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part1);
        carouselLeftAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part2);
        carouselRightAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part1);
        carouselRightAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part2);

        // Runs after every view, listener and animation above is bound, because loadQuestion and
        // checkAnswer touch them.
        loadQuestion();

        // The intro tutorial opens over the game only the first time; its flag is saved before it
        // starts.
        if (!preferences.getBoolean("riddleswordquizuserwasshowintrotutorial", false)) {
            SharedPreferences.Editor editorDB = preferences.edit();
            editorDB.putBoolean("riddleswordquizuserwasshowintrotutorial", true);
            editorDB.apply();
            Intent changeActivity = new Intent(this, IntroTutorial.class);
            startActivity(changeActivity);
        }
        // Ad helpers each get the coinsManager and an ad unit id from string resources.
        bannerAds = new BannerAdHolder(this, coinsManager, findViewById(R.id.adsBannerBottomLinearLayout)
                , getString(R.string.mobile_ads_banner_bottom_main_mode));
        interstitialAds = new InterstitialAdLoader(this, coinsManager, getString(R.string.mobile_ads_block_id_in_game_guess_by_letters));
    }

    @Override
    public void onResume() {
        // Reloads the coin balance and hides the banner each time the screen comes back to the
        // foreground.
        super.onResume();
        coinsManager.loadBalance();
        bannerAds.hideBanner();
        // Grants the rate-app reward once, clearing the flag first, and thanks the player with a
        // dialog.
        if (returnedFromRateApp) {
            returnedFromRateApp = false;
            rewardCoins(200);
            coinsManager.purchaseHelper.showDialog(this, getString(R.string.thanks)
                    , getString(R.string.you_got_additional_coins, 200), getResources().getDrawable(R.drawable.ic_coins), 0, null, false, 4);
        }
    }

    @Override
    public void onDestroy() {
        // Closing the helper releases the database opened in onCreate; any exception is swallowed.
        super.onDestroy();
        try {
            databaseHelper.close();
        } catch (Exception e) {
        }
    }
}
