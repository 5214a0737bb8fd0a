// Stand-in for the purchases SDK's logger: logs while common.PurchasesFlags.debugLogs is on.
package c;

import android.util.Log;

public class k_2 {
    public static void a(q7.m_2 level, String message) {
        if (common.PurchasesFlags.debugLogs) {
            Log.d("Purchases", level + ": " + message);
        }
    }
}
