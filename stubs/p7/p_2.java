// Stand-in for the purchases SDK's purchase error delivery: calls the purchase listener's error path (not cancelled).
package p7;

import com.revenuecat.purchases.PurchasesError;

public class p_2 implements Runnable {
    private final w7.e_2 callback;
    private final PurchasesError error;

    public p_2(w7.e_2 callback, PurchasesError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.a.onError(error, false);
    }
}
