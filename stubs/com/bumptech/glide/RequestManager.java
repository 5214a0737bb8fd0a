// Stand-in for the image loader's request manager: the loader and the context that request builders take.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    RequestManager(Glide loader, Context context) {
        glide = loader;
        this.context = context;
    }
}
