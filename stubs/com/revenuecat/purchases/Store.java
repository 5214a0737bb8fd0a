// Stand-in for the purchases SDK's store enum: the store the client is configured for.
package com.revenuecat.purchases;

public enum Store {
    PLAY_STORE
}
