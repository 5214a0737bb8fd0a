// Stand-in for Kotlin's Map.plus: a new map with the entries of both, the second winning.
package d8;

import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 {
    public static <K, V> Map<K, V> k(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        Map<K, V> result = new LinkedHashMap<>(first);
        result.putAll(second);
        return result;
    }
}
