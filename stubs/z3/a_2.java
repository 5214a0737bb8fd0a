// Stand-in for the ads SDK's InterstitialAd under its machine name (the logic is in InterstitialAd).
package z3;

public class a_2 extends com.google.android.gms.ads.interstitial.InterstitialAd {
}
