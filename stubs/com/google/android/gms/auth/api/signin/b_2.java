// Stand-in for Play services' switch table: sign-in mode - 1 -> intent kind (1 fallback, 2 plain, 3 none).
package com.google.android.gms.auth.api.signin;

public class b_2 {
    public static final int[] a = {1, 3, 2};
}
