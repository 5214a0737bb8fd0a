// Stand-in for the ads SDK's status when initialisation is unavailable.
package adsinternal;

import com.google.android.gms.internal.ads.c0_2;

import initialization.InitStatus;

public class UnavailableInitStatus implements InitStatus {
    public UnavailableInitStatus(c0_2 manager) {
    }
}
