// Stand-in for the HTTP library's request queue: current requests, cache and network queues, dispatchers.
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

public class HttpRequestQueue {
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    public final Set<HttpRequest> mCurrentRequests = new HashSet<>();
    public final PriorityBlockingQueue<HttpRequest> mCacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<HttpRequest> mNetworkQueue = new PriorityBlockingQueue<>();
    public final DiskBasedCache mCache;
    public final BasicNetwork mNetwork;
    /**
     * A bare main-looper Handler in this stub, where Volley wraps it in an ExecutorDelivery that
     * posts responses through it.
     */
    public final Handler mDelivery = new Handler(Looper.getMainLooper());
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher mCacheDispatcher;

    public HttpRequestQueue(DiskBasedCache cache, BasicNetwork network) {
        mCache = cache;
        mNetwork = network;
    }

    public Set<HttpRequest> getCurrentRequests() {
        return mCurrentRequests;
    }
}
