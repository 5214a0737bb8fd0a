// Stand-in for the HTTP library's network dispatcher thread: fetches each request, caches it if asked, delivers the result.
package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

import network.HttpRequest;

public class NetworkDispatcher extends Thread {
    public volatile boolean mQuit;
    final BlockingQueue<HttpRequest> queue;
    final BasicNetwork network;
    final DiskBasedCache cache;
    final Handler delivery;

    public NetworkDispatcher(BlockingQueue<HttpRequest> queue, BasicNetwork network, DiskBasedCache cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!mQuit) {
            HttpRequest request;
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

    void handle(HttpRequest request) {
        try {
            byte[] body = network.perform(request);
            // Caches the raw body under the URL, unlike Volley, which stores an entry with headers
            // and expiry times under the request's cache key.
            if (request.mShouldCache) cache.put(request.url, body);
            request.deliver(delivery, body, null);
        } catch (Exception e) {
            request.deliver(delivery, null, e);
        }
    }
}
