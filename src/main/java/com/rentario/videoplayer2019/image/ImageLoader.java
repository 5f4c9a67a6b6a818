package com.rentario.videoplayer2019.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows video thumbnails from the media store, looked up by the video's id. Thumbnails are read
 * off the main thread, and the last cacheSize of them are kept in memory.
 */
public class ImageLoader {
    private final ContentResolver resolver;
    private final LruCache<String, Bitmap> cache;
    private final int kind;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context, int cacheSize, boolean fullScreen) {
        this.resolver = context.getContentResolver();
        this.cache = new LruCache<>(cacheSize);
        this.kind = fullScreen ? MediaStore.Video.Thumbnails.FULL_SCREEN_KIND : MediaStore.Video.Thumbnails.MINI_KIND;
    }

    public void displayImage(final String mediaId, final ImageView imageView) {
        // The tag marks which video the view shows now, so a late result for a recycled row is
        // dropped.
        imageView.setTag(mediaId);
        Bitmap cached = cache.get(mediaId);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, Long.parseLong(mediaId), kind, null);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(mediaId, bitmap);
                        if (mediaId.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
