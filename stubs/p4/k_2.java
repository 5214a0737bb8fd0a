// Stand-in for Play services' PendingResultUtil: the default status converter.
package p4;

public class k_2 {
    /**
     * Gives a plain Exception here; the library builds an ApiException.
     */
    public static final x_2 a = s -> new Exception("status " + s.a);
}
