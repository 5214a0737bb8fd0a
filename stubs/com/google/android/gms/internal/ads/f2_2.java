// Stand-in for the ads SDK's internal config singleton (r); the stand-in needs no setup.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class f2_2 {
    public static f2_2 r;

    public f2_2(int version, Object unused) {
    }

    public void i(Context context, Object unused) {
    }
}
