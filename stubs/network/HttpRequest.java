// Stand-in for the HTTP library's request: tag, owning queue, sequence, cache flag, cancel, main-thread delivery.
package network;

import android.os.Handler;

public abstract class HttpRequest implements Comparable<HttpRequest> {
    public final int method;
    public final String url;
    public Object C;
    public HttpRequestQueue w;
    public int v;
    public boolean x;
    public volatile boolean cancelled;

    protected HttpRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    // Debug marker; this stand-in keeps no event log.
    public void b(String marker) {
    }

    public void cancel() {
        cancelled = true;
    }

    public Object getTag() {
        return C;
    }

    protected abstract void onResponse(byte[] body);

    protected abstract void onError(Exception error);

    public void finish() {
        synchronized (w.b) {
            w.b.remove(this);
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
        return Integer.compare(v, other.v);
    }
}
