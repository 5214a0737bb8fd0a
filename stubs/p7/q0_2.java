// Stand-in for the purchases SDK's customer info error callback; the stand-in's customer info fetch does not fail.
package p7;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class q0_2 {
    public q0_2(purchases.PurchasesClient purchases, ReceiveCustomerInfoCallback listener) {
    }
}
