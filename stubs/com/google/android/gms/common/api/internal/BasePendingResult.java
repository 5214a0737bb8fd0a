// Stand-in for Play services' BasePendingResult: a status set once, passed to its listeners.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import p4.y_2;

public class BasePendingResult {
    private Status r;
    private final List<y_2> l = new ArrayList<>();

    public synchronized void f(Status s) {
        // A later status overwrites here; the library forbids that.
        r = s;
        for (y_2 y : l) {
            y.a(s);
        }
        l.clear();
    }

    public synchronized void a(y_2 y) {
        if (r == null) {
            l.add(y);
        } else {
            y.a(r);
        }
    }
}
