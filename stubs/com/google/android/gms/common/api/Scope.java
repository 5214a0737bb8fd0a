// Stand-in for Play services' Scope: an OAuth scope name.
package com.google.android.gms.common.api;

public class Scope {
    final String a;

    public Scope(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
