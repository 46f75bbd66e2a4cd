/*
 * Process-wide Volley holder. The first getInstance() call builds one request queue and an
 * ImageLoader backed by an in-memory LRU bitmap cache. Requests added with a tag can later be
 * cancelled together by that tag. The getImageLinseter overloads build ImageListener callbacks
 * that put resource images or supplied bitmaps on a view while loading, on success and on error.
 */
package com.draradex.elt.passenger.http;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.draradex.elt.passenger.MainApp;
import com.draradex.elt.passenger.widget.ScaleImageView;

/**
 * 全局唯一的Volley请求队列（用Application的context创建）及图片加载器
 */
public class VolleyClient {

    /**
     * Created on the first getInstance() call and never cleared in this class, so one queue serves
     * the whole process.
     */
    private static VolleyClient instance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * 请求结果回调
     */
    public interface VolleyCallBack {
        void onSuccess(String data, MyStringRequest request);

        void onFail(VolleyError error);
    }

    private VolleyClient() {
        // Built from the application instance rather than a screen, so the long-lived queue keeps
        // no screen alive.
        mRequestQueue = Volley.newRequestQueue(MainApp.getInstance());
        // Image fetches go through the same queue as other requests. Decoded bitmaps are cached in
        // memory by BitmapCache.
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    public static VolleyClient getInstance() {
        if (instance == null) {
            synchronized (VolleyClient.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a queue.
                if (instance == null) {
                    instance = new VolleyClient();
                }
            }
        }
        return instance;
    }

    /**
     * 加入请求队列，tag为发起请求的页面，页面销毁时按tag取消
     */
    public <T> void addRequest(Request<T> request, Object tag) {
        // A null tag leaves the request untagged, so no cancelAll call can reach it.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        // Skipping null keeps it away from RequestQueue.cancelAll, which throws on a null tag.
        if (tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 加载中显示defaultImageResourceId，失败显示errorImageResourceId
     */
    public ImageListener getImageLinseter(ImageView imageView, int defaultImageResourceId, int errorImageResourceId) {
        return ImageLoader.getImageListener(imageView, defaultImageResourceId, errorImageResourceId);
    }

    public ImageListener getImageLinseter(ScaleImageView imageView, int defaultImageResourceId, int errorImageResourceId) {
        // The cast makes the call resolve to the ImageView overload instead of calling this method
        // again.
        return getImageLinseter((ImageView) imageView, defaultImageResourceId, errorImageResourceId);
    }

    /**
     * 加载中显示defaultImageBitmap，失败显示errorImageBitmap（为null时不设置）
     */
    public ImageListener getImageLinseter(final ImageView imageView, final Bitmap defaultImageBitmap, final Bitmap errorImageBitmap) {
        return new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // Volley reports a null bitmap first while the image is still loading. In that
                // case the default bitmap, if given, stands in.
                if (response.getBitmap() != null) {
                    imageView.setImageBitmap(response.getBitmap());
                } else if (defaultImageBitmap != null) {
                    imageView.setImageBitmap(defaultImageBitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // With no error bitmap, the view keeps whatever it already shows.
                if (errorImageBitmap != null) {
                    imageView.setImageBitmap(errorImageBitmap);
                }
            }
        };
    }

    /**
     * 内存图片缓存，占可用内存的1/8
     */
    private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache() {
            // The budget is in bytes. With a 256 MB heap limit, maxMemory()/8 lets the cache hold
            // up to 32 MB of bitmaps.
            super((int) (Runtime.getRuntime().maxMemory() / 8));
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Measures each entry in bytes to match the budget. A 100x100 ARGB_8888 bitmap
            // normally has 400 row bytes and costs 40,000.
            return value.getRowBytes() * value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
