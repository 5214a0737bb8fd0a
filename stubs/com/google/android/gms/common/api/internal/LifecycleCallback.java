// Stand-in for Play services' LifecycleCallback: callbacks kept per activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

import o4.d_2;
import o4.e_2;

public class LifecycleCallback {
    private static final Map<Activity, e_2> m = new WeakHashMap<>();

    public static synchronized e_2 c(d_2 d) {
        return m.computeIfAbsent(d.a, k -> new e_2());
    }
}
