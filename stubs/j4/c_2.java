// Stand-in for Play services' GoogleSignInResult: the status of a sign-in.
package j4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    public final Status p;

    public c_2(GoogleSignInAccount account, Status p) {
        // The account is dropped here, unlike the library's result, which keeps it.
        this.p = p;
    }
}
