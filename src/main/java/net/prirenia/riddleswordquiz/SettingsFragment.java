/*
 * Shows the app's preference screen and attaches a confirmation flow to one preference that resets
 * progress. Clicking it opens a themed yes/no dialog. Only Yes opens the riddles database, marks
 * every riddle as not guessed, blanks each riddle's saved game state, closes the helper and shows
 * a toast. No leaves the data untouched.
 */
package net.prirenia.riddleswordquiz;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import app.riddles.DatabaseHelper;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        // The key must match the one declared in the preferences XML. The lookup comes after
        // loading that XML, so the preference exists when it is searched for.
        Preference pref_clearAllProgressInMainGameMode = findPreference("pref_clearAllProgressInMainGameMode");
        pref_clearAllProgressInMainGameMode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myAlertDialog));
                // The dialog is configured by writing straight into the builder's parameter object
                // rather than through its setter methods.
                builder.P.mMessage = getString(R.string.all_progress_in_the_main_game_mode_will_be_cleared_are_you_sure);
                AlertController.AlertParams params = builder.P;
                params.mNegativeButtonText = getString(R.string.no);
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int whichButton) {
                        // do nothing
                    }
                };
                params.mPositiveButtonText = getString(R.string.yes);
                params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        DatabaseHelper dbHelper = new DatabaseHelper(getActivity(), "riddles2.db");
                        SQLiteDatabase db = dbHelper.openDatabase();
                        // Neither statement has a WHERE clause, so every row of the Riddle table
                        // is reset.
                        db.execSQL("update Riddle set r_is_guessed = 0");
                        db.execSQL("update Riddle set r_current_game_state = ''");
                        try {
                            dbHelper.close();
                        } catch (Exception ignored) {
                        }

                        Toast.makeText(getActivity(), getString(R.string.cleared), Toast.LENGTH_LONG).show();
                    }
                };
                builder.create().show();


                // Returning true marks the click as handled.
                return true;
            }
        });

    }
}
