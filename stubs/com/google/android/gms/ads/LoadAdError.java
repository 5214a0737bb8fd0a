// Stand-in for the ads SDK's LoadAdError (the stand-in never fails to load).
package com.google.android.gms.ads;

public class LoadAdError {
    private String message;

    public String getMessage() {
        return message;
    }
}
