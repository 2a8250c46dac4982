/*
 * Sets up Umeng push for the app. It configures notification display, installs a message handler
 * and a click handler, registers the device and keeps the returned device token. Incoming
 * notification extras are posted to MessageBus. The raw message of a notification that launches
 * the app is written to a file, where readCachedMsg can read it back and clearCachedMsg can delete
 * it. Both the extras forwarding and the caching happen only in the main process.
 */
package app.social;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import app.constants.StatusCodes;
import app.message.MessageBus;
import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.FileUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送管理类
 */
public class PushManager {

    public final String TAG = PushManager.class.getSimpleName();

    public static PushManager instance;
    /**
     * Bound to the Looper of the thread that first calls getInstance, because new Handler() with
     * no argument uses the current thread's Looper; that thread must have one.
     */
    public static Handler mainHandler;

    public PushAgent pushAgent;
    /**
     * Empty until registration succeeds, so getDeviceToken returns the empty string before then.
     */
    public String deviceToken = "";

    public PushManager(Context context) {
        pushAgent = PushAgent.getInstance(context);
        // Field initializers run before the constructor body, so messageHandler and clickHandler
        // are already set when initPush installs them.
        initPush();
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context.getApplicationContext());
            mainHandler = new Handler();
        }
        return instance;
    }

    /**
     * 添加别名
     */
    public void addAlias(String alias, String type) {
        pushAgent.addAlias(alias, type, (isSuccess, message) -> onAliasAdded(isSuccess, message));
    }

    private void onAliasAdded(boolean isSuccess, String message) {
        // Posting moves the log onto mainHandler's thread, whatever thread the alias callback
        // arrives on.
        mainHandler.post(() -> {
            Logger.debug(TAG, "别名添加成功");
        });
    }

    /**
     * 删除别名
     */
    public void removeAlias(String alias, String type) {
        pushAgent.deleteAlias(alias, type, (isSuccess, message) -> onAliasDeleted(isSuccess, message));
    }

    private void onAliasDeleted(boolean isSuccess, String message) {
        mainHandler.post(() -> {
            Logger.debug(TAG, "别名删除成功");
        });
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public final UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(Context context, UMessage msg) {
            if (msg.extra != null) {
                Logger.debug(TAG, msg.extra.toString());
                // Extras are posted to MessageBus first; the notification itself is still built by
                // the base handler.
                trackNotification(context, msg.extra);
            }
            return super.getNotification(context, msg);
        }
    };

    public final UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            Logger.debug(TAG, "dealWithCustomAction:" + msg.custom);
            super.dealWithCustomAction(context, msg);
        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            Logger.debug(TAG, "launchApp");
            super.launchApp(context, msg);


            // 仅在主进程中缓存消息
            if (!context.getApplicationInfo().processName.equals(context.getPackageName())) {
                return;
            }
            cacheMsg(context,msg.getRaw().toString());

        }

        @Override
        public void openActivity(Context context, UMessage msg) {
            Logger.debug(TAG, "openActivity:" + msg.activity);
            super.openActivity(context, msg);
        }

        @Override
        public void openUrl(Context context, UMessage msg) {
            Logger.debug(TAG, "openUrl:" + msg.url);
            super.openUrl(context, msg);
        }

    };

    /*
     * 转发推送通知的附加数据.
     */
    public final void trackNotification(Context context, final Map<String, String> extras) {

        // 仅在主进程中处理
        if (!context.getApplicationInfo().processName.equals(context.getPackageName())) {
            return;
        }
        // The extras are copied into a new map, so the posted object does not share the map held
        // by the message.
        MessageBus.postMessage(StatusCodes.UMENG_NOTIFICATION, 0, "", new HashMap<String, Object>(extras.size()) {{
            putAll(extras);
        }});

    }

    /*
     * 初始化推送
     */
    public final void initPush() {
        pushAgent.setDisplayNotificationNumber(10);

        pushAgent.setNotificaitonOnForeground(false);

        pushAgent.setNotificationPlaySound(0);

        pushAgent.setNotificationPlayLights(2);

        pushAgent.setNotificationPlayVibrate(2);

        pushAgent.setMessageHandler(messageHandler);

        pushAgent.setNotificationClickHandler(clickHandler);

        // pushAgent.setPullUpEnable(false): push 6.0.1 (the served one) has no pull-up of other apps to turn off.

        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Logger.info(TAG, "device token error:" + errCode + errMsg);
            }

            @Override
            public void onSuccess(String registrationId) {
                Logger.info(TAG, "device token: " + registrationId);
                // Stored only on success; on failure deviceToken keeps its previous value.
                deviceToken = registrationId;
            }
        });

        pushAgent.onAppStart();

        Logger.debug(TAG, "Push initSuccess");
    }


    /**
     * 清除缓存的UMessage
     */
    public static void clearCachedMsg(Context context) {
        Logger.debug("UmengPushUtils-delMsg", "");
        // The file name is the MD5 of this class's full name plus a fixed suffix, and
        // readCachedMsg and cacheMsg use the same name. Renaming or moving the class therefore
        // changes which file all three use.
        FileUtils.deleteExternalFile(context, "tdCache", StringUtils.md5(PushManager.class.getName()+".launchApp.UMessage"));
    }

    public static UMessage readCachedMsg(Context context) {
        Logger.debug("UmengPushUtils-readMsg", "");
        String fileContent = FileUtils.readText(context, "tdCache", StringUtils.md5(PushManager.class.getName()+".launchApp.UMessage"));
        // A missing or invalid file gives null, and so does text that is not valid JSON.
        if (!StringUtils.isValidString(fileContent)) {
            return null;
        }
        try {
            return new UMessage(new JSONObject(fileContent));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 缓存UMessage
     */
    public static void cacheMsg(Context context,String msgValue) {
        Logger.debug("UmengPushUtils-writeMsg", msgValue);
        FileUtils.saveText(context, "tdCache", StringUtils.md5(PushManager.class.getName()+".launchApp.UMessage"), msgValue);
    }


}
