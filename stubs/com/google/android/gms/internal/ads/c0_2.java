// Stand-in for the ads SDK's settings manager: listeners queue (a) until the client (c) reports init complete.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import adsinternal.AdapterCreator;
import adsinternal.InitStatusListener;
import initialization.InitCompleteListener;
import initialization.InitStatus;
import wrapper.ObjectHolder;

public class c0_2 {
    private static final c0_2 instance = new c0_2();

    public final ArrayList<InitCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Client c;
    public boolean d; // initialising
    public boolean e; // initialised
    public InitStatus g;

    public static c0_2 a() {
        return instance;
    }

    public String b() {
        return "23.6.0";
    }

    // The status once initialised.
    public InitStatus c() {
        return g;
    }

    public void d(Context context) {
        c = new Client();
    }

    // The ads client: b() initialises, which reports to the listener set by h2().
    public static class Client {
        public InitStatusListener statusListener;

        public void h2(InitStatusListener statusListener) {
            this.statusListener = statusListener;
        }

        public void s1(AdapterCreator creator) {
            // The stand-in has no mediation adapters.
        }

        public void b() {
            statusListener.onInitialized();
        }

        public void O0(Object unused, ObjectHolder holder) {
            // Nothing to set up.
        }
    }
}
