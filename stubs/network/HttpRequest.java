// Stand-in for the HTTP library's request: tag, owning queue, sequence, cache flag, cancel, main-thread delivery.
package network;

import android.os.Handler;

public abstract class HttpRequest implements Comparable<HttpRequest> {
    public final int method;
    public final String url;
    public Object mTag;
    public HttpRequestQueue mRequestQueue;
    public int mSequence;
    public boolean mShouldCache;
    public volatile boolean cancelled;

    protected HttpRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    // Debug marker; this stand-in keeps no event log.
    public void addMarker(String marker) {
    }

    public void cancel() {
        cancelled = true;
    }

    public Object getTag() {
        return mTag;
    }

    protected abstract void onResponse(byte[] body);

    protected abstract void onError(Exception error);

    public void finish() {
        // Without a queue this throws; Volley skips the queue when it is null.
        synchronized (mRequestQueue.mCurrentRequests) {
            mRequestQueue.mCurrentRequests.remove(this);
        }
    }

    // Hands the result to the main thread; a request cancelled by then delivers nothing.
    public void deliver(Handler delivery, byte[] body, Exception error) {
        delivery.post(() -> {
            finish();
            if (cancelled) return;
            if (error == null) onResponse(body);
            else onError(error);
        });
    }

    @Override
    public int compareTo(HttpRequest other) {
        // Sequence alone orders requests here; Volley compares priority first.
        return Integer.compare(mSequence, other.mSequence);
    }
}
