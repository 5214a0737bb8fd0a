// Stand-in for the purchases SDK's device cache: the app user id and per-user keys.
package cache;

import android.content.SharedPreferences;

public class PurchasesCache {
    public final SharedPreferences f;
    private final String prefix;

    public PurchasesCache(SharedPreferences f, String apiKey) {
        this.f = f;
        prefix = "purchases." + apiKey;
    }

    public String g(String appUserId, r7.b_2 type) {
        return prefix + "." + type + "." + appUserId;
    }

    public String c() {
        return f.getString(prefix + ".appUserID", null);
    }

    public synchronized void b(String appUserId) {
        f.edit().putString(prefix + ".appUserID", appUserId).apply();
    }

    // Clears what is cached for the user: here only the cached id.
    public synchronized void d(String appUserId) {
        f.edit().remove(prefix + ".appUserID").apply();
    }
}
