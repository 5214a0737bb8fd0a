// Stand-in for Play services' Logger: debug lines under its tag.
package y3;

import android.util.Log;

public class h0_2 {
    private final String tag;

    public h0_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
