/*
 * Opens a full-screen dialog that lists other apps, fetched as JSON. Each click builds a fresh
 * Volley queue with its own disk cache and network. It stops the dispatcher threads of the queue
 * stored in the activity, starts new ones, and stores the new queue there. A GET request is then
 * enqueued by hand. Its response is parsed with Gson into OurApp items and shown through
 * OurAppsAdapter, and any failure leaves the internet hint visible.
 */
package app.riddles;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import net.prirenia.riddleswordquiz.MainMenuActivity;
import net.prirenia.riddleswordquiz.R;

import network.HttpRequest;
import network.HttpRequestQueue;

public class OpenOurAppsDialogListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public OpenOurAppsDialogListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());

        // The fullscreen theme with a transparent window background lets only the layout's own
        // drawing show.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.other_our_apps_dialog);

        ImageButton closeDialogButton = dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSoundEffect(1, activity.getApplicationContext());
                dialog.dismiss();
            }
        });

        final TextView needInternetConnectionTextView = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
        final ListView otherOurAppsListView = dialog.findViewById(R.id.otherOurAppsListListView);

        Context applicationContext = activity.getApplicationContext();

        // Set up the network.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Instantiate the cache
        File cacheDir = new File(applicationContext.getCacheDir(), "volley");
        // Responses are cached on disk in a volley folder under the app's cache directory.
        DiskBasedCache cache = new DiskBasedCache(cacheDir);

        // Instantiate the RequestQueue with the cache and network.
        HttpRequestQueue requestQueue = new HttpRequestQueue(cache, network);

        // Start the queue: stop the dispatchers of the queue an earlier click left running, then
        // start new ones.
        HttpRequestQueue previousQueue = activity.requestQueue != null ? activity.requestQueue : requestQueue;
        // On the first click the activity holds no queue, so the new queue is used as the previous
        // one, and any dispatchers it already holds are stopped before fresh ones are made.
        CacheDispatcher cacheDispatcher = previousQueue.mCacheDispatcher;
        // Running dispatchers are flagged and interrupted before replacements start, so no old
        // threads are left behind when this queue replaces the previous one.
        if (cacheDispatcher != null) {
            cacheDispatcher.mQuit = true;
            cacheDispatcher.interrupt();
        }
        for (NetworkDispatcher networkDispatcher : previousQueue.mDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.mQuit = true;
                networkDispatcher.interrupt();
            }
        }
        requestQueue.mCacheDispatcher = new CacheDispatcher(requestQueue.mCacheQueue, requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
        requestQueue.mCacheDispatcher.start();
        // One network dispatcher is started for each slot of mDispatchers, so the array length
        // sets how many requests can run at once.
        for (int i = 0; i < requestQueue.mDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.mNetworkQueue, requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
            requestQueue.mDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        // Every click builds a new queue and replaces the activity's previous, stopped one.
        activity.requestQueue = requestQueue;


        String url = "https://developer.example/ourapps/apps.json";

        // Request a string response from the provided URL.
        HttpRequest stringRequest = new StringRequest(0, url,
                jsonString -> {
                    // Bodies of 5 characters or fewer are ignored, so an empty list such as [] (2
                    // characters) leaves the hint showing.
                    if ((jsonString != null) && (jsonString.length() > 5)) {
                        try {
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            Type collectionType = new TypeToken<ArrayList<OurApp>>() {
                            }.getType();
                            // A parse error is caught and leaves the hint visible and the list
                            // empty.
                            ArrayList<OurApp> otherApps = gson.fromJson(jsonString, collectionType);
                            if (otherApps != null) {
                                needInternetConnectionTextView.setVisibility(View.GONE);
                                otherOurAppsListView.setAdapter(new OurAppsAdapter(otherApps, activity, activity.analytics));
                            }
                        } catch (Exception e) {
                        }
                    }
                },
                error -> {
                    // The hint about the internet connection stays visible
                });
        // The tag lets tag-based cancellation on the queue find this request.
        stringRequest.mTag = "TagForOurAppsRequest";

        // Add the request to the queue.
        // The request is attached to the queue and numbered from its counter before it is handed
        // to a dispatcher queue.
        stringRequest.mRequestQueue = requestQueue;
        synchronized (requestQueue.mCurrentRequests) {
            requestQueue.mCurrentRequests.add(stringRequest);
        }
        // Sequence numbers rise per queue and order requests of equal priority first in, first
        // out.
        stringRequest.mSequence = requestQueue.mSequenceGenerator.incrementAndGet();
        stringRequest.addMarker("add-to-queue");
        // Requests that may be cached go to the cache queue first, and the others go straight to
        // the network queue.
        if (!stringRequest.mShouldCache) {
            requestQueue.mNetworkQueue.add(stringRequest);
        } else {
            requestQueue.mCacheQueue.add(stringRequest);
        }

        // The slide animation is set on the window before show, so it applies to the opening.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
    }
}
