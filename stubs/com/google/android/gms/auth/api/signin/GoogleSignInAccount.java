// Stand-in for Play services' GoogleSignInAccount: the signed-in account's email.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<>() {
        public GoogleSignInAccount createFromParcel(Parcel p) {
            return new GoogleSignInAccount(p.readString());
        }

        public GoogleSignInAccount[] newArray(int n) {
            return new GoogleSignInAccount[n];
        }
    };

    public final String s;

    public GoogleSignInAccount(String s) {
        this.s = s;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // Parcels only the email, unlike Play services, which also carries the id, tokens and
        // scopes.
        p.writeString(s);
    }
}
