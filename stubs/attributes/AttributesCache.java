// Stand-in for the purchases SDK's subscriber attributes cache: per-user keys in the device cache.
package attributes;

import android.content.SharedPreferences;

public class AttributesCache {
    private final cache.PurchasesCache cache;

    public AttributesCache(cache.PurchasesCache cache) {
        this.cache = cache;
    }

    // Clears the attributes kept for the user.
    public void b(String appUserId) {
        SharedPreferences.Editor editor = cache.f.edit();
        for (r7.b_2 type : r7.b_2.values()) {
            editor.remove(cache.g(appUserId, type));
        }
        editor.apply();
    }
}
