// Stand-in for the image loader's request builder: placeholder at once, then the image at URL U fetched over HTTP into the view.
package x1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2<T> {
    public Object U;
    public boolean W;
    private final b_2 loader;
    private int placeholder;

    public f_2(b_2 loader, g_2 manager, Class<T> type, Context context) {
        this.loader = loader;
    }

    public f_2<T> e(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    // The view's tag marks its latest load, so a recycled row never shows an older image.
    public void t(ImageView view) {
        view.setImageResource(placeholder);
        view.setTag(this);
        if (!W) return;
        String url = String.valueOf(U);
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
