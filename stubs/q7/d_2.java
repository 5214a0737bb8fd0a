// Stand-in for the purchases SDK's log-in request (new and current app user id); the stand-in backend needs nothing from it.
package q7;

import java.util.List;

public class d_2 {
    public d_2(common.PurchasesBackend backend, String newAppUserId, String appUserId, List ids) {
    }
}
