/*
 * Handles the two local-notification alarm broadcasts. The cycle action only logs. The fixed
 * action turns a cached JSON entry, found in LocalNotifyManager's preferences under the id extra,
 * into a system notification. The schedule is always cancelled, but the notification is only
 * posted while CrashApplication reports the app in the background.
 */
package com.ixtetec.framework.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notify.LocalNotifyManager;
import app.util2.Logger;
import app.util2.NotificationHelper;
import app.util2.PrefsUtils;
import app.util2.StringUtils;

import com.ixtetec.framework.crash.CrashApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationReceiver extends BroadcastReceiver {
    public static final String tag = LocalNotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored.
        if (action == null) {
            return;
        }
        if (action.equals("com.ixtetec.local_notify_cycle")) {
            Logger.info(tag, "Timer_Cycle");
            return;
        }
        if (action.equals("com.ixtetec.local_notify_fixed")) {
            String id = intent.getStringExtra("id");
            if (id == null) {
                return;
            }
            // While the app is in the foreground, the scheduled notification is dropped without
            // being shown, not postponed.
            if (!CrashApplication.isInBackground()) {
                LocalNotifyManager.getInstance().cancelLocalNotification(context, id);
                return;
            }
            Logger.info(tag, "Timer_Fixed" + id);

            String json = PrefsUtils.getString(context, LocalNotifyManager.CACHE_NAME, id);
            // Cancelled before the JSON is checked, so a missing or unparsable entry still clears
            // the schedule.
            LocalNotifyManager.getInstance().cancelLocalNotification(context, id);
            if (!StringUtils.isValidString(json)) {
                return;
            }
            String title;
            String content;
            int intId;
            try {
                JSONObject jsonObj = new JSONObject(json);
                title = jsonObj.optString("title", "");
                content = jsonObj.optString("content", "");
                // Missing fields default to empty strings, which fail the check below, and to id
                // 9000. Two entries without intId therefore share 9000, and the later one replaces
                // the earlier on screen.
                intId = jsonObj.optInt("intId", 9000);
            } catch (JSONException e) {
                // Bad JSON is dropped silently, because the schedule is already cancelled.
                return;
            }
            if (StringUtils.isValidString(title) && StringUtils.isValidString(content)) {
                NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // intId is used as the notification id and is also passed to the builder.
                manager.notify(intId, NotificationHelper.buildNotification(context, intId, title, content));

                LocalNotifyManager.getInstance().cancelLocalNotification(context, id);
            }
        }
    }
}
