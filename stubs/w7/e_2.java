// Stand-in for the purchases SDK's pending purchase callback: wraps the purchase listener (a).
package w7;

public class e_2 {
    public final b_2 a;

    public e_2(b_2 a) {
        this.a = a;
    }
}
