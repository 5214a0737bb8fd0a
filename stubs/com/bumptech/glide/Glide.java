// Stand-in for the image loader's entry point: hands out request managers and posts results to the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;

public class Glide {
    final Handler mainThread;

    private Glide(Context context) {
        mainThread = new Handler(context.getMainLooper());
    }

    public static RequestManager with(Context context) {
        // A new loader on every call, unlike Glide's single shared instance.
        return new RequestManager(new Glide(context), context);
    }
}
