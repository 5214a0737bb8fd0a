// Stand-in for the purchases SDK's CustomerInfo: its entitlements.
package com.revenuecat.purchases;

public class CustomerInfo {
    public final EntitlementInfos entitlements;

    public CustomerInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }
}
