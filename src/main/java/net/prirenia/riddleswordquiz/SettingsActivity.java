/*
 * Each time onCreate runs, the platform fragment manager puts a new SettingsFragment into
 * android.R.id.content, the window's content view.
 */
package net.prirenia.riddleswordquiz;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts SettingsFragment as the whole screen.
 */
public class SettingsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
