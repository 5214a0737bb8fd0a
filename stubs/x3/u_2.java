// Stand-in for Kotlin's null-safe equality check.
package x3;

import java.util.Objects;

public class u_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
