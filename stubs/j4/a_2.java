// Stand-in for Play services' GoogleSignIn: the last signed-in account, kept in preferences.
package j4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class a_2 {
    public static GoogleSignInAccount a(Context c) {
        String email = c.getSharedPreferences("google_sign_in", 0).getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    // Remembers the signed-in email; null forgets it.
    public static void b(Context c, String email) {
        c.getSharedPreferences("google_sign_in", 0).edit().putString("email", email).apply();
    }
}
