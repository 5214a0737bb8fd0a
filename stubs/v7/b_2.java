// Stand-in for the purchases SDK's identity manager (also identity.UserIdentity): the app user id kept in the cache.
package v7;

import java.util.UUID;

import attributes.AttributesCache;

public class b_2 {
    public final s7.e_2 a;
    public final AttributesCache b;
    public final q7.f_2 c_4;

    public b_2(s7.e_2 a, AttributesCache b, q7.f_2 c_4) {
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
