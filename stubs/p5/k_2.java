// Stand-in for Play services' TaskExecutors: the main-thread executor.
package p5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
