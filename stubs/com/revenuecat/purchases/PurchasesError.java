// Stand-in for the purchases SDK's PurchasesError: a code and a message.
package com.revenuecat.purchases;

public class PurchasesError {
    public final PurchasesErrorCode code;
    public final String message;

    public PurchasesError(PurchasesErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
