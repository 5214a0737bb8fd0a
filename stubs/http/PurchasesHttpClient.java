// Stand-in for the purchases SDK's HTTP client: there is no server here; it holds the ETag store (q).
package http;

import common.StoreAppSettings;

public class PurchasesHttpClient {
    public final t7.a_2 q;

    public PurchasesHttpClient(StoreAppSettings settings, t7.a_2 q) {
        this.q = q;
    }
}
