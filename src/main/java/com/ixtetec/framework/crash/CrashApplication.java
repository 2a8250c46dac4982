/*
 * Sets up the app's services once per process and tracks activities through its own lifecycle
 * callbacks. onCreate stores the instance first, because every static helper here reads it. It
 * then configures the API client, object store, images, crash handling, notifications and push,
 * and subscribes to the message bus so that a successful login fetches the classify list and STS
 * credentials. The activities list, ordered by last resume, gives currentActivity; startedCount
 * gives isInBackground; exitApp finishes every activity and ends the process.
 */
package com.ixtetec.framework.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Process;

import app.R;
import app.account.AccountManager;
import app.account.AppDataManager;
import app.account.DailyCache;
import app.base.ApiClient;
import app.config.EventCodes;
import app.config.ServerConfig;
import app.download.ImageLoader;
import app.message.Message;
import app.message.MessageBus;
import app.notify.LocalNotifyManager;
import app.oss.OssManager;
import app.social.PushManager;
import app.util.CrashHandler;
import app.util2.AppContext;
import app.util2.NotificationHelper;
import app.util2.PrefsUtils;

import com.ixtetec.framework.receiver.NetWorkStateReceiver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: runs the start-up set-up and keeps the list of live activities, so the app can
 * tell its current activity, whether it is in the background, and exit as a whole.
 */
public class CrashApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate runs. Before then getContext returns null, and currentActivity,
     * isInBackground and exitApp throw when they dereference it.
     */
    public static CrashApplication instance;
    /**
     * Ordered from least to most recently resumed, so the last entry is the current activity.
     */
    public final List<Activity> activities = new ArrayList<>();
    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    public int startedCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.context = this;
        // Registered before any activity exists, so the first activity's creation is recorded.
        registerActivityLifecycleCallbacks(this);

        // The fixed addresses of ServerConfig are for the real servers; the settings resource
        // says where this build finds its backend and object store.
        ServerConfig.setEnvironment("prod");
        ApiClient.init(getString(R.string.app_key), getString(R.string.app_secret), getString(R.string.api_base_url), AccountManager.responseListener);
        OssManager.setEndpoint(getString(R.string.oss_endpoint));
        ServerConfig.setWebBase(getString(R.string.web_base_url));
        ImageLoader.init();
        CrashHandler.getInstance().init(this);
        NotificationHelper.setIconRes(R.drawable.logo);
        // One receiver for the process, so it remembers the last state (the manifest cannot
        // deliver this broadcast to apps of API 24 and later).
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        LocalNotifyManager.getInstance().restoreLocalNotifications();
        PushManager.getInstance(this);
        // The first use starts AppDataManager (cached STS token, periodic refresh, health check);
        // onResume reads the saved video setting.
        AppDataManager.INSTANCE.onResume();
        // Subscribing last means the login handler runs only after all the set-up above has
        // finished.
        MessageBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message message) {
        // Once logged in, the home and video tabs need the classify list, and uploads and images
        // need the OSS credentials.
        if (message.type == EventCodes.loginResult && message.arg == 0) {
            DailyCache.INSTANCE.requestClassifies(0, 20);
            AppDataManager.INSTANCE.fetchStsToken();
        }
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The memory-leak watcher of debug builds; this build has none.
     */
    public static Object from(Context context) {
        // Always returns null, so every caller must handle a null result.
        return null;
    }

    public static boolean isPrivacyAgreed() {
        // Reads false until setPrivacyAgreed has stored a value, so a fresh install starts as not
        // agreed.
        return PrefsUtils.getBoolean(instance, "SysSharedPreferences", "isPrivacyAgreed", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        PrefsUtils.putBoolean(instance, "SysSharedPreferences", "isPrivacyAgreed", agreed);
    }

    public static Activity currentActivity() {
        List<Activity> activities = instance.activities;
        // Returns null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static boolean isInBackground() {
        return instance.startedCount == 0;
    }

    public static void exitApp() {
        // Iterates over a copy, because each finished activity later leaves the list through
        // onActivityDestroyed.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            activity.finish();
        }
        // The process is killed right after the finish requests, without waiting for them to
        // complete.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the current one.
        activities.remove(activity);
        // With [A, B] and A resumed again, the list becomes [B, A]; an activity not yet listed is
        // simply added.
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens the next, the new one starts before the old one stops, so the
        // count goes 1, 2, 1 and never touches 0. It reaches 0 only when no activity is started.
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
