// Stand-in for the purchases SDK's error codes (the ones this app meets).
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    OperationAlreadyInProgressError,
    LogOutWithAnonymousUserError,
    InvalidAppUserIdError,
    PurchaseNotAllowedError
}
