// Stand-in for the ads SDK's AdRequest and its builder (a_2); the stand-in needs no request options.
package r3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
