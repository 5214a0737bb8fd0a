// Stand-in for the image loader's entry point: hands out request managers and posts results to the main thread.
package x1;

import android.content.Context;
import android.os.Handler;

public class b_2 {
    final Handler mainThread;

    private b_2(Context context) {
        mainThread = new Handler(context.getMainLooper());
    }

    public static g_2 d(Context context) {
        return new g_2(new b_2(context), context);
    }
}
