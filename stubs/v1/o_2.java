// Stand-in for the HTTP library's request queue (also network.HttpRequestQueue): current requests, cache and network queues, dispatchers.
package v1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o_2 {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<n_2> b = new HashSet<>();
    public final PriorityBlockingQueue<n_2> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<n_2> d = new PriorityBlockingQueue<>();
    public final w1.d_2 e;
    public final w1.b_2 f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public o_2(w1.d_2 cache, w1.b_2 network) {
        e = cache;
        f = network;
    }

    public Set<n_2> getCurrentRequests() {
        return b;
    }
}
