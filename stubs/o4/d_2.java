// Stand-in for Play services' LifecycleActivity: the activity callbacks belong to.
package o4;

import android.app.Activity;

public class d_2 {
    public final Activity a;

    public d_2(Activity a) {
        this.a = a;
    }
}
