// Stand-in for Play services' API client: runs a call and completes its result.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class c_2 {
    // The only call is sign-out, already done locally by k4.g_2.b, so it succeeds.
    public <R extends BasePendingResult> R f(R r) {
        r.f(Status.u);
        return r;
    }
}
