// Stand-in for the purchases SDK's package: a product (r_3) in an offering (s).
package p7;

public class h_2 {
    public final x7.a_2 r_3;
    public final String s;

    public h_2(x7.a_2 r_3, String s) {
        this.r_3 = r_3;
        this.s = s;
    }
}
