// Stand-in for the purchases SDK's purchase error delivery: calls the purchase listener's error path (not cancelled).
package p7;

public class p_2 implements Runnable {
    private final w7.e_2 callback;
    private final z0_2 error;

    public p_2(w7.e_2 callback, z0_2 error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.a.b(error, false);
    }
}
