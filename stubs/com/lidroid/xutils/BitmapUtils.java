// Small working replacement for xUtils' BitmapUtils (no registry serves xUtils).
// display(imageView, url) fetches the image on a background thread, decodes it with
// BitmapFactory and posts it back to the view. Decoded bitmaps are kept in a small
// in-memory cache shared by all instances. A view rebound to another url before its fetch
// ends keeps the newer image (the view remembers the url it was last asked to show), and a
// view asked for a new url is cleared first so a recycled row never shows the old row's image.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {

    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BitmapUtils-loader");
            t.setDaemon(true);
            return t;
        }
    });

    /** The url each view was last asked to show; touched on the main thread only. */
    private static final Map<ImageView, String> WANTED = new WeakHashMap<ImageView, String>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The Context is ignored here, unlike xUtils' BitmapUtils, whose constructor uses it to place
     * its disk cache directory; this stub keeps images in memory only.
     */
    public BitmapUtils(Context context) {
    }

    public void display(final ImageView imageView, final String url) {
        if (imageView == null) {
            return;
        }
        String previous = WANTED.put(imageView, url);
        if (previous != null && !previous.equals(url)) {
            // A recycled row: do not leave the previous row's image on screen.
            imageView.setImageDrawable(null);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                CACHE.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(WANTED.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap fetch(String url) {
        InputStream in = null;
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
