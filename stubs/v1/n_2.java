// Stand-in for the HTTP library's request: tag, owning queue, sequence, cache flag, cancel, main-thread delivery.
package v1;

import android.os.Handler;

public abstract class n_2 implements Comparable<n_2> {
    public final int method;
    public final String url;
    public Object C;
    public o_2 w;
    public int v;
    public boolean x;
    volatile boolean cancelled;

    protected n_2(int method, String url) {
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

    void finish() {
        synchronized (w.b) {
            w.b.remove(this);
        }
    }

    // Hands the result to the main thread; a request cancelled by then delivers nothing.
    void deliver(Handler delivery, byte[] body, Exception error) {
        delivery.post(() -> {
            finish();
            if (cancelled) return;
            if (error == null) onResponse(body);
            else onError(error);
        });
    }

    @Override
    public int compareTo(n_2 other) {
        return Integer.compare(v, other.v);
    }
}
