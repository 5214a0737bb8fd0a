// Stand-in for the purchases SDK's Play Billing wrapper: there is no billing service, so every purchase fails (unpaid).
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;

public class PlayBilling {
    // The client told of purchase results; null once that client is closed.
    public purchases.PurchasesClient updatesListener;
    private final Handler handler;

    public PlayBilling(ClientProvider clientProvider, Handler handler, cache.PurchasesCache cache) {
        this.handler = handler;
    }

    // Launches the purchase flow: the pending callback of the product is taken from the client's state and gets an error.
    public void h(Activity activity, String appUserId, x7.a_2 product, Object replaceInfo, String offeringId) {
        handler.post(() -> {
            purchases.PurchasesClient client = updatesListener;
            if (client == null) {
                return;
            }
            w7.e_2 callback;
            synchronized (client) {
                Map<String, w7.e_2> pending = new HashMap<>(client.q().c_4);
                callback = pending.remove(product.p);
                client.v(p7.a1_2.a(client.q(), null, null, pending, null, null, false, false, 123));
            }
            if (callback != null) {
                PurchasesError error = new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No billing service: purchases are not available");
                client.h(new p7.p_2(callback, error));
            }
        });
    }

    public static class ClientProvider {
        public ClientProvider(Context context) {
        }
    }
}
