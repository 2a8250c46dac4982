// Part of a plain stand-in for Umeng share (com.umeng.socialize, not served from a registry): an
// image to share, from a Bitmap, a path or URL, or a drawable resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object image;
    private String title;
    private String description;

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, String pathOrUrl) {
        image = pathOrUrl;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
