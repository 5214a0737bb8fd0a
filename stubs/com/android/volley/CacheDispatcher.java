// Stand-in for the HTTP library's cache dispatcher thread: serves requests from the disk cache, else passes them to the network queue.
package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

import network.HttpRequest;

public class CacheDispatcher extends NetworkDispatcher {
    private final BlockingQueue<HttpRequest> networkQueue;

    public CacheDispatcher(BlockingQueue<HttpRequest> cacheQueue, BlockingQueue<HttpRequest> networkQueue, DiskBasedCache cache, Handler delivery) {
        super(cacheQueue, null, cache, delivery);
        this.networkQueue = networkQueue;
    }

    @Override
    void handle(HttpRequest request) {
        // Served with no expiry check, unlike Volley, which sends expired entries to the network.
        byte[] body = cache.get(request.url);
        if (body == null) networkQueue.add(request);
        else request.deliver(delivery, body, null);
    }
}
