/*
 * Volley listener that keeps every argument of an image request and, when the response arrives,
 * casts it to a byte array and passes it with them to ImageLoader.applyImageBytes. The cast
 * expects the request to deliver byte[]; any other type throws ClassCastException.
 */
package app.download;

import com.android.volley.Response;
import com.ixtetec.framework.view.NetworkImageView;

public final class ImageResponseListener implements Response.Listener {

    public final NetworkImageView view;
    public final int width;
    public final String cacheKey;
    public final String url;
    public final String fileName;
    public final boolean fromCache;
    public final ImageLoader.BitmapCallback callback;
    public final String tag;

    public ImageResponseListener(NetworkImageView view, int width, String cacheKey, String url, String fileName, boolean fromCache, ImageLoader.BitmapCallback callback, String tag) {
        this.view = view;
        this.width = width;
        this.cacheKey = cacheKey;
        this.url = url;
        this.fileName = fileName;
        this.fromCache = fromCache;
        this.callback = callback;
        this.tag = tag;
    }
    @Override
    public final void onResponse(Object response) {
        ImageLoader.applyImageBytes(view, width, cacheKey, url, fileName, fromCache, callback, tag, (byte[]) response);
    }
}
