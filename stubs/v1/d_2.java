// Stand-in for the HTTP library's cache dispatcher thread: serves requests from the disk cache, else passes them to the network queue.
package v1;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends j_2 {
    private final BlockingQueue<network.HttpRequest> networkQueue;

    public d_2(BlockingQueue<network.HttpRequest> cacheQueue, BlockingQueue<network.HttpRequest> networkQueue, w1.d_2 cache, Handler delivery) {
        super(cacheQueue, null, cache, delivery);
        this.networkQueue = networkQueue;
    }

    @Override
    void handle(network.HttpRequest request) {
        byte[] body = cache.get(request.url);
        if (body == null) networkQueue.add(request);
        else request.deliver(delivery, body, null);
    }
}
