// Stand-in for the purchases SDK's pair of customer info callbacks (success a, error).
package p7;

public class e_2 {
    public final o0_2 a;

    public e_2(o0_2 a, q0_2 onError) {
        this.a = a;
    }
}
