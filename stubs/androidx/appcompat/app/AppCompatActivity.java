// Stand-in for AppCompat's AppCompatActivity: a framework Activity with the support action bar accessor.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Never null here, unlike AppCompat, which gives null when the activity has no action bar.
        return new ActionBar(this);
    }
}
