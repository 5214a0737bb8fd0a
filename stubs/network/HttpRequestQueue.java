// Stand-in for the HTTP library's request queue: current requests, cache and network queues, dispatchers.
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import v1.d_2;
import v1.j_2;

public class HttpRequestQueue {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<HttpRequest> b = new HashSet<>();
    public final PriorityBlockingQueue<HttpRequest> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<HttpRequest> d = new PriorityBlockingQueue<>();
    public final w1.d_2 e;
    public final w1.b_2 f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public HttpRequestQueue(w1.d_2 cache, w1.b_2 network) {
        e = cache;
        f = network;
    }

    public Set<HttpRequest> getCurrentRequests() {
        return b;
    }
}
