// Plain stand-in for Umeng share's ShareAction (com.umeng.socialize, not served from a registry).
// Sharing to another app is a service that cannot be had here: share() reports through the
// callback's onError that the platform is not available, never a share.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The activity and media are never read; Umeng's share hands both to the chosen platform's
     * app.
     */
    public void share() {
        callback.onError(platform, new UnsupportedOperationException("分享服务不可用"));
    }
}
