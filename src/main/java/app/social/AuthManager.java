/*
 * Fetches a user's profile from a social platform through UMShareAPI and forwards every callback
 * to the caller's listener. The returned fields are stored in one shared map that is cleared at
 * the start of each fetch and filled on completion. getAuthValue therefore reflects only the
 * latest completed fetch.
 */
package app.social;

import android.app.Activity;

import app.util2.AppUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class AuthManager {

    public final String TAG = AuthManager.class.getSimpleName();

    public static AuthManager instance;

    public final Map<String, Object> authInfo = new HashMap<>();

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * 获取key对应的授权值
     */
    public Object getAuthValue(String key) {
        return authInfo.get(key);
    }

    /**
     * 清除授权信息
     */
    public void clearAuthInfo() {
        authInfo.clear();
    }

    public final void fetchPlatformInfo(SHARE_MEDIA platform, Activity activity, UMAuthListener listener) {
        // Clearing first means a failed or cancelled fetch leaves the map empty rather than
        // holding old values.
        clearAuthInfo();

        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (listener != null) {
                    listener.onStart(platform);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (data != null) {
                    // The map is filled before the listener runs, so the listener can already read
                    // values through getAuthValue.
                    authInfo.putAll(data);
                }
                if (listener != null) {
                    listener.onComplete(platform, action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    listener.onError(platform, action, t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel(platform, action);
                }
            }
        });
    }

    /**
     * 微信登录授权
     */
    public void loginWeixin(Activity activity, UMAuthListener listener) {
        // When WEIXIN is not installed, the method returns without calling the listener at all.
        if (!AppUtil.isWeixinInstalled(activity)) return;
        fetchPlatformInfo(SHARE_MEDIA.WEIXIN, activity, listener);
    }

}
