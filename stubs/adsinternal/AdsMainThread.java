// Stand-in for the ads SDK's main-thread handler.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public class AdsMainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
