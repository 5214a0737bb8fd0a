// Stand-in for Play services' Task implementation: result or exception, then its listeners.
package p5;

import java.util.ArrayList;
import java.util.List;

public class w_2<T> extends i_2<T> {
    public final Q b = new Q();
    private boolean done;
    private T result;
    private Exception exception;

    public final class Q {
        private final List<o_2<T>> q = new ArrayList<>();

        public void a(o_2<T> listener) {
            synchronized (w_2.this) {
                q.add(listener);
            }
        }
    }

    public void u(T result, Exception exception) {
        synchronized (this) {
            // Completing twice overwrites here; the library's task throws instead.
            this.result = result;
            this.exception = exception;
            done = true;
        }
        s();
    }

    // Hands the task to each waiting listener once it is complete.
    public synchronized void s() {
        if (done) {
            for (o_2<T> listener : b.q) {
                listener.a(this);
            }
            b.q.clear();
        }
    }
}
