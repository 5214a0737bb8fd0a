// Stand-in for the purchases SDK's log-in error callback: the error goes to the caller's listener on the main thread.
package p7;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class m0_2 {
    private final purchases.PurchasesClient purchases;
    private final ReceiveCustomerInfoCallback listener;

    public m0_2(purchases.PurchasesClient purchases, String appUserId, ReceiveCustomerInfoCallback listener) {
        this.purchases = purchases;
        this.listener = listener;
    }

    public void d(PurchasesError error) {
        if (listener != null) {
            purchases.h(() -> listener.onError(error));
        }
    }
}
