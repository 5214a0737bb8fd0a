// Stand-in for the purchases SDK's app configuration; the client reads finishTransactions (c) from it.
package common;

import android.content.Context;

import com.revenuecat.purchases.Store;

public class StoreAppSettings {
    // finishTransactions: the SDK finishes purchases unless it runs in observer mode.
    public final boolean c;

    public StoreAppSettings(Context context, boolean observerMode, String platformDetails, String proxyUrl, Store store) {
        c = !observerMode;
    }
}
