// Stand-in for Play services' completion listener entry: runs the listener on its executor.
package p5;

import java.util.concurrent.Executor;

public class o_2<T> {
    private final Executor e;
    private final d_2<T> l;

    public o_2(Executor e, d_2<T> l) {
        this.e = e;
        this.l = l;
    }

    void a(i_2<T> task) {
        e.execute(() -> l.e(task));
    }
}
