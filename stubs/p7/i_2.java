// Stand-in for the purchases SDK's customer info: its entitlements (u).
package p7;

public class i_2 {
    public final b_2 u;

    public i_2(b_2 u) {
        this.u = u;
    }
}
