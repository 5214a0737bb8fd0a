// Stand-in for the purchases SDK's log-in error callback: the error goes to the caller's listener on the main thread.
package p7;

public class m0_2 {
    private final purchases.PurchasesClient purchases;
    private final w7.h_2 listener;

    public m0_2(purchases.PurchasesClient purchases, String appUserId, w7.h_2 listener) {
        this.purchases = purchases;
        this.listener = listener;
    }

    public void d(z0_2 error) {
        if (listener != null) {
            purchases.h(() -> listener.a(error));
        }
    }
}
