// Stand-in for Play services' LifecycleFragment: one activity's callbacks by tag.
package o4;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<String, LifecycleCallback> m = new HashMap<>();

    public synchronized <T extends LifecycleCallback> T b(String tag, Class<T> c) {
        return c.cast(m.get(tag));
    }

    public synchronized void a(String tag, LifecycleCallback callback) {
        m.put(tag, callback);
    }
}
