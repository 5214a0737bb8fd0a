// Stand-in for the purchases SDK's entitlement infos: the active entitlements by product name (p).
package p7;

import java.util.Map;

public class b_2 {
    public final Map<String, ?> p;

    public b_2(Map<String, ?> p) {
        this.p = p;
    }
}
