// Stand-in for the purchases SDK's log levels.
package com.revenuecat.purchases.common;

public enum LogIntent {
    PURCHASE,
    WARNING,
    RC_ERROR,
    USER
}
