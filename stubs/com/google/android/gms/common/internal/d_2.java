// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal;

import java.util.Objects;

public class d_2 {
    public static void j(Object o, String message) {
        Objects.requireNonNull(o, message);
    }
}
