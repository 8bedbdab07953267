package com.zenmevan.imageselector.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片异步加载: 内存缓存 + 线程池, 任务按 FIFO 或 LIFO 顺序执行。
 */
public class LocalImageLoader {

    /**
     * 任务调度顺序
     */
    public enum Type {
        FIFO, LIFO
    }

    public interface ImageLoadListener {
        void onImageLoaded(ImageView imageView, Bitmap bitmap, boolean success);
    }

    private static LocalImageLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService threadPool;
    private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
    private final Type type;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private LocalImageLoader(int threadCount, Type type) {
        this.type = type;
        threadPool = Executors.newFixedThreadPool(threadCount);
        // An eighth of the heap, measured in bytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // sizeOf is in bytes to match the byte budget. For example, a 64 MB heap gives an 8 MB
        // cache.
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * The first call's arguments win; later calls return the same loader.
     */
    public static synchronized LocalImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new LocalImageLoader(threadCount, type);
        }
        return instance;
    }

    public void loadImage(String path, ImageView imageView) {
        loadImage(path, imageView, null);
    }

    public void loadImage(final String path, final ImageView imageView, final ImageLoadListener listener) {
        // The tag marks the path the view wants now; a recycled view changes it.
        imageView.setTag(path);
        // A null path (a bucket without a cover) fails at once.
        Bitmap bitmap = path == null ? null : cache.get(path);
        if (bitmap != null || path == null) {
            // A cached hit is delivered on the caller's thread, before loadImage returns.
            deliver(path, imageView, bitmap, listener);
            return;
        }
        // The list is shared with pool threads, so every add and every poll holds its lock.
        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bm = decode(path, imageView);
                    if (bm != null) {
                        cache.put(path, bm);
                    }
                    // Views may only be touched on the main thread.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(path, imageView, bm, listener);
                        }
                    });
                }
            });
        }
        // Each pool run takes the next task in the loader's order, not the one just added.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable task;
                synchronized (tasks) {
                    task = type == Type.LIFO ? tasks.pollLast() : tasks.pollFirst();
                }
                // One pool run is queued per task, so a null poll is only a guard.
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    private void deliver(String path, ImageView imageView, Bitmap bitmap, ImageLoadListener listener) {
        // A view rebound to another path keeps its new image; this result counts as failed.
        boolean current = path != null && path.equals(imageView.getTag());
        if (current && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (listener != null) {
            // success is false both for a failed decode and for a view now bound to another path.
            listener.onImageLoaded(imageView, bitmap, current && bitmap != null);
        }
    }

    private Bitmap decode(String path, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, and no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The view's size, or the screen's before the view is laid out.
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        int reqWidth = imageView.getWidth() > 0 ? imageView.getWidth() : metrics.widthPixels;
        int reqHeight = imageView.getHeight() > 0 ? imageView.getHeight() : metrics.heightPixels;
        int sampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            // For example, 4000x3000 into 200x200 gives max(20, 15) = 20. The decoder then rounds
            // down to a power of two, which is 16.
            sampleSize = Math.max(Math.round((float) options.outWidth / reqWidth),
                    Math.round((float) options.outHeight / reqHeight));
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // An unreadable file gives null, which reaches the listener as a failure.
        return BitmapFactory.decodeFile(path, options);
    }
}
