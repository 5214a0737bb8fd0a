// Stand-in for the purchases SDK's identity manager: the app user id kept in the cache.
package identity;

import java.util.UUID;

import attributes.AttributesCache;

public class UserIdentity {
    public final cache.PurchasesCache a;
    public final AttributesCache b;
    public final common.PurchasesBackend c_4;

    public UserIdentity(cache.PurchasesCache a, AttributesCache b, common.PurchasesBackend c_4) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
    }

    public synchronized boolean a() {
        return c().matches("\\$RCAnonymousID:[0-9a-f]{32}");
    }

    public String b() {
        return "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    // The cached id; a new anonymous one is cached when there is none.
    public synchronized String c() {
        String appUserId = a.c();
        if (appUserId == null) {
            appUserId = b();
            a.b(appUserId);
        }
        return appUserId;
    }
}
