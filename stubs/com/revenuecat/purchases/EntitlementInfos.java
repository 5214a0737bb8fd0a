// Stand-in for the purchases SDK's EntitlementInfos: the active entitlements by product name (p).
package com.revenuecat.purchases;

import java.util.Map;

public class EntitlementInfos {
    public final Map<String, ?> p;

    public EntitlementInfos(Map<String, ?> p) {
        this.p = p;
    }
}
