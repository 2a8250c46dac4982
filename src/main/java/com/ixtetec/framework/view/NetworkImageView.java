/*
 * Keeps at most one pending ImageLoader request, stored by setLoadImageInfo (a newer one replaces
 * the older), and replays it through loadImageInternal once the view is attached to a window.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.download.ImageLoader;

/**
 * An image view that app.download.ImageLoader fills from the network; a load that failed while the
 * view was detached is kept here and tried again once the view is attached.
 */
public class NetworkImageView extends AppCompatImageView {
    private ImageLoader.PendingLoad loadImageInfo;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadImageInfo(ImageLoader.PendingLoad loadImageInfo) {
        this.loadImageInfo = loadImageInfo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageLoader.PendingLoad load = loadImageInfo;
        if (load != null) {
            // Cleared before the retry, so the retry runs once per attach and a new pending load
            // stored during it is kept.
            loadImageInfo = null;
            ImageLoader.loadImageInternal(this, load.resolvedUrl, load.errorRes, load.cacheEnabled, load.callback, load.url, load.sizeParam);
        }
    }
}
