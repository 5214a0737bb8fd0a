// Stand-in for the purchases SDK's formatted log helper: formats the first count arguments and logs at the level.
package y0;

import java.util.Arrays;

public class a_2 {
    public static void a(Object[] args, int count, String format, String formatCall, q7.m_2 level) {
        c.k_2.a(level, String.format(format, Arrays.copyOf(args, count)));
    }
}
