// Stand-in for Play services' sign-in helper: logger, sign-in intent, local sign-out.
package k4;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import y3.h0_2;

public class g_2 {
    public static final h0_2 a = new h0_2("GoogleSignInCommon");

    /**
     * The options are ignored in this stub, unlike Play services, which puts them in the sign-in
     * intent as extras.
     */
    public static Intent a(Context c, GoogleSignInOptions options) {
        return new Intent(c, SignInHubActivity.class);
    }

    public static void b(Context c) {
        j4.a_2.b(c, null);
    }
}
