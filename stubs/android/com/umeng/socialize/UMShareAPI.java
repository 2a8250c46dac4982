// Plain stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served from a registry).
// Third-party sign-in is a service that cannot be had here: getPlatformInfo reports through the
// listener's onError that the platform is not available, never a sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** action is 0: the app's listeners do not read it. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 0, new UnsupportedOperationException("授权服务不可用"));
    }

    /** No sign-in or share screen is ever opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
