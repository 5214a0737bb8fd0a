// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope C = new Scope("email");
    public static final Scope D = new Scope("openid");
    public static final Scope E = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope F = new Scope("https://www.googleapis.com/auth/games");
    // Default sign-in: user id and basic profile.
    public static final GoogleSignInOptions A = new GoogleSignInOptions(3, new ArrayList<>(List.of(D, new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> q;
    public final Account r;
    public final boolean s, t, u;
    public final String v, w, y;
    public final Map<Integer, k4.a_2> x;

    /**
     * The version argument is dropped here; Play services keeps it as the parcel's version code.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> q, Account r, boolean s, boolean t, boolean u,
                               String v, String w, Map<Integer, k4.a_2> x, String y) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }

    public static Map<Integer, k4.a_2> I(Map<Integer, k4.a_2> x) {
        return new HashMap<>(x);
    }
}
