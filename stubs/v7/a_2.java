// Stand-in for the purchases SDK's log-in success step: the cache switches from the old to the new app user id.
package v7;

import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogUtilsKt;

public class a_2 {
    private final identity.UserIdentity identity;
    private final String newAppUserId;
    private final String oldAppUserId;
    private final p7.k0_2 callback;

    public a_2(identity.UserIdentity identity, String newAppUserId, String oldAppUserId, p7.k0_2 callback) {
        this.identity = identity;
        this.newAppUserId = newAppUserId;
        this.oldAppUserId = oldAppUserId;
        this.callback = callback;
    }

    public void a() {
        synchronized (identity) {
            identity.a.d(oldAppUserId);
            identity.b.b(oldAppUserId);
            identity.a.b(newAppUserId);
        }
        LogUtilsKt.log(LogIntent.USER, "Logged in successfully as " + newAppUserId);
        callback.a();
    }
}
