// Stand-in for the purchases SDK's customer info success callback of a repeated log-in: holds the caller's listener.
package p7;

public class o0_2 {
    public final w7.h_2 l;

    public o0_2(purchases.PurchasesClient purchases, w7.h_2 l) {
        this.l = l;
    }
}
