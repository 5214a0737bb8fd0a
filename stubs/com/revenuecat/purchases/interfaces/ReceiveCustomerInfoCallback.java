// Stand-in for the purchases SDK's customer info listener (restore answers through it).
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface ReceiveCustomerInfoCallback {
    void onError(PurchasesError error);

    void onReceived(CustomerInfo customerInfo);
}
