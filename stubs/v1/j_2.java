// Stand-in for the HTTP library's network dispatcher thread: fetches each request, caches it if asked, delivers the result.
package v1;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class j_2 extends Thread {
    public volatile boolean t;
    final BlockingQueue<network.HttpRequest> queue;
    final w1.b_2 network;
    final w1.d_2 cache;
    final Handler delivery;

    public j_2(BlockingQueue<network.HttpRequest> queue, w1.b_2 network, w1.d_2 cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!t) {
            network.HttpRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            if (request.cancelled) {
                request.finish();
            } else {
                handle(request);
            }
        }
    }

    void handle(network.HttpRequest request) {
        try {
            byte[] body = network.perform(request);
            if (request.x) cache.put(request.url, body);
            request.deliver(delivery, body, null);
        } catch (Exception e) {
            request.deliver(delivery, null, e);
        }
    }
}
