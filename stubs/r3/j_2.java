// Stand-in for the ads SDK's FullScreenContentCallback: c() shown, b() failed to show, a() dismissed.
package r3;

public class j_2 {
    public void c() {
    }

    public void b(a_2 adError) {
    }

    public void a() {
    }
}
