// Stand-in for the HTTP library's cache dispatcher thread: serves requests from the disk cache, else passes them to the network queue.
package v1;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {
    public volatile boolean t;
    private final BlockingQueue<n_2> cacheQueue;
    private final BlockingQueue<n_2> networkQueue;
    private final w1.d_2 cache;
    private final Handler delivery;

    public d_2(BlockingQueue<n_2> cacheQueue, BlockingQueue<n_2> networkQueue, w1.d_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!t) {
            n_2 request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                continue;
            }
            if (request.cancelled) {
                request.finish();
                continue;
            }
            byte[] body = cache.get(request.url);
            if (body == null) networkQueue.add(request);
            else request.deliver(delivery, body, null);
        }
    }
}
