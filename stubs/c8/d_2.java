// Stand-in for Kotlin's Pair.
package c8;

public class d_2<A, B> {
    public final A a;
    public final B b;

    public d_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
