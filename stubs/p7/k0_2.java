// Stand-in for the purchases SDK's log-in success callback: the new user's customer info goes to the caller's listener.
package p7;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class k0_2 {
    private final purchases.PurchasesClient purchases;
    private final String appUserId;
    private final ReceiveCustomerInfoCallback listener;

    public k0_2(purchases.PurchasesClient purchases, String appUserId, ReceiveCustomerInfoCallback listener) {
        this.purchases = purchases;
        this.appUserId = appUserId;
        this.listener = listener;
    }

    public void a() {
        purchases.k(appUserId, purchases.q().f, listener);
    }
}
