/*
 * Shares images and web pages to social platforms through Umeng ShareAction. Each entry point
 * first returns silently if the target app is not installed. It then wraps the given image or
 * thumbnail in a UMImage, stores the caller's listener in the shared callback field and starts the
 * share with shareListener. shareListener shows toasts and forwards each event to that callback.
 * Image shares wait for a permission request first; web page shares start at once.
 */
package app.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtil;
import app.util2.Logger;
import app.util2.PermissionUtil;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One shared instance. The application context of the first getInstance call is kept, later ones are
 * ignored, and the toasts from shareListener use it.
 */
public class ShareManager {

    public final String TAG = ShareManager.class.getSimpleName();

    public static ShareManager instance;

    public final Context context;
    /**
     * Holds the listener of the most recent share that got past validation. shareListener forwards
     * to whatever is stored when an event arrives, so a newer share replaces the listener of an
     * earlier one still in progress.
     */
    public UMShareListener callback = null;

    public ShareManager(Context context) {
        this.context = context;
    }

    public static ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context.getApplicationContext());
        }
        return instance;
    }

    // 分享功能回调处理
    public final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.debug(TAG, "onStart:" + platform);
            if (callback != null) {
                callback.onStart(platform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The three WEIXIN targets get no success toast; every other platform shows one.
            if (!(platform.equals(SHARE_MEDIA.WEIXIN) ||
                platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE) ||
                platform.equals(SHARE_MEDIA.WEIXIN_FAVORITE))) {
                ToastUtils.showToast(context, "分享成功");
            }
            Logger.debug(TAG, "onResult:" + platform);
            if (callback != null) {
                callback.onResult(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(context, "分享失败:" + t.getMessage());
            Logger.debug(TAG, "onError:" + t.getMessage());
            if (callback != null) {
                callback.onError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(context, "取消分享");
            Logger.debug(TAG, "onCancel:" + platform);
            if (callback != null) {
                callback.onCancel(platform);
            }
        }

    };


    /**
     * 分享图片到微信会话
     *
     * @param imageComponent    图片地址，本地文件路径，bitmap，资源文件或者字节数组
     */
    public void shareImageToWeixin(FragmentActivity activity, Object imageComponent, String title, String description,
                                   UMShareListener listener) {
        shareImage(activity, imageComponent, title, description, listener, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 分享图像到各个渠道的公共逻辑
     *
     * @param imageComponent    图片地址，本地文件路径，bitmap，资源文件或者字节数组
     */
    public void shareImage(FragmentActivity activity, Object imageComponent, String title, String description,
                           UMShareListener listener, SHARE_MEDIA platform) {
        // Only the WEIXIN, QQ and SINA targets are checked; any other platform skips the check and
        // goes ahead.
        boolean wechatNotInstalled = (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) &&
            !AppUtil.isWeixinInstalled(activity);
        boolean qqNotInstalled = ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)) &&
            !AppUtil.isQQInstalled(activity);
        boolean weiboNotInstalled = platform == SHARE_MEDIA.SINA && !AppUtil.isSinaInstalled(activity);

        if (wechatNotInstalled || qqNotInstalled || weiboNotInstalled) {
            return;
        }

        UMImage image = null;
        // Accepted forms are a Bitmap, a String that passes isValidString, an Integer resource id,
        // or bytes that decode as a bitmap. Any other type, a null value or undecodable bytes ends
        // the method with no share and no listener event.
        if (imageComponent instanceof Bitmap) {
            image = new UMImage(activity, (Bitmap) imageComponent);
        } else if ((imageComponent instanceof String) && StringUtils.isValidString(imageComponent)) {
            image = new UMImage(activity, (String) imageComponent);
        } else if (imageComponent instanceof Integer) {
            image = new UMImage(activity, (Integer) imageComponent);
        } else if (imageComponent instanceof byte[]) {
            byte[] bytes = (byte[]) imageComponent;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            if (bitmap == null) return;
            image = new UMImage(activity, bitmap);
        } else {
            return;
        }

        image.setTitle(title);
        image.setDescription(description);

        // The listener is stored only once the image is built, so the early returns above leave
        // the previous callback in place.
        callback = listener;
        UMImage finalImage = image;
        // The share waits for the permission result. finalImage exists because a lambda may only
        // capture effectively final locals.
        PermissionUtil.requestPermissions(activity, (data) -> doShareImage(activity, platform, finalImage, data));
    }

    private void doShareImage(FragmentActivity activity, SHARE_MEDIA platform, UMImage image, boolean[] grantedList) {
        // A single denied permission stops the share with a toast, and no listener event fires. An
        // empty result array lets the share go ahead.
        for (boolean granted : grantedList) {
            if (!granted) {
                ToastUtils.showToast(activity, "获取权限失败");
                return;
            }
        }
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(shareListener).share();
    }


    /**
     * 将网页内容分享到QQ
     *
     * @param thumb     缩略图：图像对象，本地文件路径，资源文件或者字节数组
     */
    public void shareWebPageToQQ(Activity activity, String webpageUrl, String title, Object thumb,
                                 String description, UMShareListener listener) {
        shareWebPage(activity, webpageUrl, title, thumb, description, listener, SHARE_MEDIA.QQ);
    }

    /**
     * 将网页内容分享到微信的会话列表
     *
     * @param thumb     缩略图
     */
    public void shareWebPageToWeixin(Activity activity, String webpageUrl, String title, Object thumb,
                                     String description, UMShareListener listener) {
        shareWebPage(activity, webpageUrl, title, thumb, description, listener, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 将网页内容分享到微信朋友圈
     */
    public void shareWebPageToWeixinCircle(Activity activity, String webpageUrl, String title, Object thumb,
                                           String description, UMShareListener listener) {
        shareWebPage(activity, webpageUrl, title, thumb, description, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 公共的网页分享接口
     */
    public void shareWebPage(Activity activity, String webpageUrl, String title, Object thumb,
                              String description, UMShareListener listener,
                              SHARE_MEDIA platform) {
        boolean wechatNotInstalled = (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) &&
            !AppUtil.isWeixinInstalled(activity);
        boolean qqNotInstalled = ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)) && !AppUtil.isQQInstalled
            (activity);
        boolean weiboNotInstalled = platform == SHARE_MEDIA.SINA && !AppUtil.isSinaInstalled(activity);

        if (wechatNotInstalled || qqNotInstalled || weiboNotInstalled) {
            return;
        }

        UMWeb web = new UMWeb(webpageUrl);
        web.setTitle(title);

        web.setDescription(description);

        UMImage t = null;
        if (thumb instanceof Bitmap) {
            t = new UMImage(activity, (Bitmap) thumb);
        } else if ((thumb instanceof String) && StringUtils.isValidString(thumb)) {
            t = new UMImage(activity, (String) thumb);
        } else if (thumb instanceof Integer) {
            t = new UMImage(activity, (Integer) thumb);
        } else if (thumb instanceof byte[]) {
            byte[] bytes = (byte[]) thumb;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Unlike shareImage, an undecodable or unsupported thumbnail is just left out, and the
            // page is still shared.
            if (bitmap != null) {
                t = new UMImage(activity, bitmap);
            }
        }
        if (t != null) {
            web.setThumb(t);
        }

        callback = listener;

        // Unlike the image path, the share starts here without a permission request.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }


}
