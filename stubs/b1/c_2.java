// Stand-in for Kotlin's mapOf(pair): a one-entry map.
package b1;

import java.util.Collections;
import java.util.Map;

public class c_2 {
    public static <K, V> Map<K, V> b(c8.d_2<K, V> pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }
}
