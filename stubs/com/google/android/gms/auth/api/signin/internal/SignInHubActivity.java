// Stand-in for Play services' sign-in screen: signs in the device's first Google account.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the first Google account with no prompt, unlike Play services, which lets the user
        // choose and consent.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        Intent data = new Intent();
        if (accounts.length == 0) {
            // 12500: sign-in failed
            setResult(RESULT_CANCELED, data.putExtra("googleSignInStatus", new Status(12500)));
        } else {
            j4.a_2.b(this, accounts[0].name);
            setResult(RESULT_OK, data.putExtra("googleSignInAccount", new GoogleSignInAccount(accounts[0].name))
                    .putExtra("googleSignInStatus", Status.u));
        }
        finish();
    }
}
