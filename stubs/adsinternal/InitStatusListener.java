// Stand-in for the ads SDK's init status listener: marks the manager initialised and tells the queued listeners.
package adsinternal;

import com.google.android.gms.internal.ads.c0_2;

import initialization.InitCompleteListener;
import initialization.InitStatus;

public class InitStatusListener {
    public final c0_2 manager;

    public InitStatusListener(c0_2 manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = new InitStatus() {};
            for (InitCompleteListener listener : manager.a) {
                listener.onInitComplete(manager.g);
            }
            manager.a.clear();
        }
    }
}
