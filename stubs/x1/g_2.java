// Stand-in for the image loader's request manager: the loader and the context that request builders take.
package x1;

import android.content.Context;

public class g_2 {
    public final b_2 p;
    public final Context q;

    g_2(b_2 loader, Context context) {
        p = loader;
        q = context;
    }
}
