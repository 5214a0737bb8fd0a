// Stand-in for Play services' GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.c_2;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions d;
    public final c_2 h = new c_2();

    public a_2(Context a, GoogleSignInOptions d) {
        this.a = a;
        this.d = d;
    }

    // Sign-in mode 3: no Play services here, so the local stand-in signs in and out.
    public int d() {
        return 3;
    }
}
