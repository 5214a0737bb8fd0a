// Stand-in for Firebase's Component (machine name): a named factory with its descriptors.
package v6;

import java.util.Set;

public final class c_2<T> {
    public final String a; // name
    public final Set<?> b; // provided interfaces
    public final Set<?> c; // dependencies
    public final int d; // instantiation
    public final int e; // type
    public final f_2 f; // factory
    public final Set<?> g; // published events

    public c_2(String a, Set<?> b, Set<?> c, int d, int e, f_2 f, Set<?> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
