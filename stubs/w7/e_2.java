// Stand-in for the purchases SDK's pending purchase callback: wraps the purchase listener (a).
package w7;

import com.revenuecat.purchases.interfaces.PurchaseErrorCallback;

public class e_2 {
    public final PurchaseErrorCallback a;

    public e_2(PurchaseErrorCallback a) {
        this.a = a;
    }
}
