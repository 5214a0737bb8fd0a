// Stand-in for Play services' TaskOnStopCallback: the task listeners an activity holds.
package p5;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import o4.e_2;

public class v_2 extends LifecycleCallback {
    public final List<WeakReference<?>> q = new ArrayList<>();

    public v_2(e_2 fragment) {
        fragment.a("TaskOnStopCallback", this);
    }
}
