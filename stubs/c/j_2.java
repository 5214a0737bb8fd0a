// Stand-in for the purchases SDK's error logger.
package c;

public class j_2 {
    public static void d(p7.z0_2 error) {
        k_2.a(q7.m_2.RC_ERROR, error.toString());
    }
}
