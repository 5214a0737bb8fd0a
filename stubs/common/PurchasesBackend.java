// Stand-in for the purchases SDK's backend: no server, so requests are answered here at once.
package common;

import java.util.List;

import common.TaskDispatcher;
import http.PurchasesHttpClient;

import q7.d_2;

public class PurchasesBackend {
    public final TaskDispatcher e;
    public final PurchasesHttpClient g;

    public PurchasesBackend(String apiKey, TaskDispatcher e, PurchasesHttpClient g) {
        this.e = e;
        this.g = g;
    }

    public TaskDispatcher getDispatcher() {
        return e;
    }

    // Sends a log-in request; the stand-in backend accepts every log-in and answers through the success callback.
    public static void c(PurchasesBackend backend, TaskDispatcher dispatcher, d_2 call, List ids, kotlin.Pair<v7.a_2, p7.m0_2> callbacks, boolean delayed, int mask) {
        callbacks.getFirst().a();
    }
}
