// Stand-in for the ads SDK's interstitial ad: loads at once; show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    public r3.j_2 callback;

    public static void a(Context context, String adUnitId, r3.e_2 request, z3.b_2 loadCallback) {
        loadCallback.b(new InterstitialAd());
    }

    public void b(r3.j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.c();
        callback.a();
    }
}
