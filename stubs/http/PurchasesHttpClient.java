// Stand-in for the purchases SDK's HTTP client: there is no server here; it holds the ETag store (q).
package http;

import common.StoreAppSettings;

public class PurchasesHttpClient {
    public final etag.ETagStore q;

    public PurchasesHttpClient(StoreAppSettings settings, etag.ETagStore q) {
        this.q = q;
    }
}
