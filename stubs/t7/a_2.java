// Stand-in for the purchases SDK's ETag store (also etag.ETagStore): the preferences file log-out clears.
package t7;

import android.content.SharedPreferences;

public class a_2 {
    public final SharedPreferences a;

    public a_2(SharedPreferences a) {
        this.a = a;
    }
}
