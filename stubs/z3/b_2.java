// Stand-in for the ads SDK's InterstitialAdLoadCallback: a() failed, b() loaded (the InterstitialAd).
package z3;

public abstract class b_2 {
    public abstract void a(r3.k_2 loadAdError);

    public abstract void b(Object ad);
}
