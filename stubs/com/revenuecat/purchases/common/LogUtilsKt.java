// Stand-in for the purchases SDK's logging: logs while common.PurchasesFlags.debugLogs is on; errors under RC_ERROR.
package com.revenuecat.purchases.common;

import android.util.Log;

import com.revenuecat.purchases.PurchasesError;

public class LogUtilsKt {
    public static void log(LogIntent intent, String message) {
        if (common.PurchasesFlags.debugLogs) {
            Log.d("Purchases", intent + ": " + message);
        }
    }

    public static void errorLog(PurchasesError error) {
        log(LogIntent.RC_ERROR, error.toString());
    }
}
