// Stand-in for AppCompat's AlertDialog (machine name b_2); its builder a_2 builds a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

import h.c_2;

public class b_2 {

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(c_2 context) {
            this.context = context;
        }

        // create()
        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }
}
