// Stand-in for Kotlin's listOf(vararg).
package n;

import java.util.Arrays;
import java.util.List;

public class a_2 {
    public static <T> List<T> c(T[] items) {
        return Arrays.asList(items);
    }
}
