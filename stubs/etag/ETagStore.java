// Stand-in for the purchases SDK's ETag store: the preferences file log-out clears.
package etag;

import android.content.SharedPreferences;

public class ETagStore {
    public final SharedPreferences a;

    public ETagStore(SharedPreferences a) {
        this.a = a;
    }
}
