// Stand-in for the image loader's request builder: placeholder at once, then the image at the model's URL fetched over HTTP into the view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<T> {
    public Object model;
    public boolean isModelSet;
    private final Glide loader;
    private int placeholder;

    public RequestBuilder(Glide loader, RequestManager manager, Class<T> type, Context context) {
        this.loader = loader;
    }

    public RequestBuilder<T> placeholder(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    // The view's tag marks its latest load, so a recycled row never shows an older image.
    public void into(ImageView view) {
        view.setImageResource(placeholder);
        view.setTag(this);
        if (!isModelSet) return;
        String url = String.valueOf(model);
        // A new thread and a fresh download on every call, unlike Glide, which reuses memory and
        // disk caches and a thread pool.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap != null) loader.mainThread.post(() -> {
                    if (view.getTag() == this) view.setImageBitmap(bitmap);
                });
            } catch (Exception ignored) {
                // The placeholder stays.
            }
        }).start();
    }
}
