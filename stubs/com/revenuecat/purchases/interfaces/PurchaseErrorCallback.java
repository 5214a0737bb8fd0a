// Stand-in for the purchases SDK's purchase listener's error path.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchasesError;

public interface PurchaseErrorCallback {
    void onError(PurchasesError error, boolean userCancelled);
}
