// Stand-in for the ads SDK's flag list; the flags keep their defaults.
package adsinternal;

import android.content.Context;

public class AdsFlags {
    public static final AdsFlag<Boolean> initializationEnabled = new AdsFlag<>(true);

    public static void initialize(Context context) {
    }
}
