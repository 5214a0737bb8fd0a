// Stand-in for the purchases SDK's customer info success callback of a repeated log-in: holds the caller's listener.
package p7;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class o0_2 {
    public final ReceiveCustomerInfoCallback l;

    public o0_2(purchases.PurchasesClient purchases, ReceiveCustomerInfoCallback l) {
        this.l = l;
    }
}
