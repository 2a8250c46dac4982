/*
 * Keeps scheduled local notifications as JSON strings in one preferences store, keyed by a
 * caller-chosen string, and sets or cancels an AlarmManager broadcast for each. Each entry carries
 * an intId, used as the PendingIntent request code, and a notifyTime in epoch milliseconds. The
 * first getInstance call loads the known intIds. updateLocalNotification saves a new time and arms
 * the alarm, and cancelAlarm disarms it. restoreLocalNotifications re-arms future entries and
 * drops past ones.
 */
package app.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util2.AppContext;
import app.util2.Logger;
import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotifyManager {

    public static final String CACHE_NAME = "c.i.d.i.b.a";
    public static final String TAG = "a";

    public static LocalNotifyManager instance;

    /**
     * Request codes of cached entries. getInstance fills it and cancelAlarm with cancelCache set
     * shrinks it; updateLocalNotification does not add to it.
     */
    public ArrayList<Integer> intIds = new ArrayList<>();

    public static LocalNotifyManager getInstance() {
        if (instance == null) {
            Context context = AppContext.get();
            instance = new LocalNotifyManager();

            Map<String, ?> all = PrefsUtils.getAll(context, CACHE_NAME);
            for (String key : all.keySet()) {
                String value = (String) all.get(key);
                try {
                    JSONObject json = new JSONObject(value);
                    // An entry without an intId field reads as -1. It is left out of intIds but
                    // kept in preferences.
                    int intId = json.optInt("intId", -1);
                    if (intId != -1) {
                        instance.intIds.add(intId);
                    }
                } catch (JSONException e) {
                    // An entry that is not valid JSON is deleted, so later loads do not parse it
                    // again.
                    PrefsUtils.remove(context, CACHE_NAME, key);
                    Logger.debug(TAG, value);
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }

    /**
     * 取消本地通知(永久取消)
     *
     * @param key 自定义本地通知id
     */
    public void cancelLocalNotification(Context context, String key) {
        cancelAlarm(context, key, true);
    }

    public void cancelAlarm(Context context, String key, boolean cancelCache) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The PendingIntent to cancel is matched by request code and an Intent with the same
        // action. Extras such as id take no part in that match, so two keys sharing one intId
        // share one alarm.
        Intent intent = new Intent();
        intent.setAction("com.ixtetec.local_notify_fixed");
        intent.putExtra("id", key);

        String preCachedJson = PrefsUtils.getString(context, CACHE_NAME, key);

        int intId;
        try {
            // If the cached text cannot be parsed, nothing is cancelled and the entry stays in
            // preferences.
            intId = new JSONObject(preCachedJson).optInt("intId", -1);
        } catch (JSONException e) {
            return;
        }

        if (cancelCache) {
            if (intId != -1) {
                // Integer.valueOf makes this a removal by value; remove with a plain int would
                // treat intId as a list index.
                intIds.remove(Integer.valueOf(intId));
            }
            PrefsUtils.remove(context, CACHE_NAME, key);
        }
        am.cancel(PendingIntent.getBroadcast(context, intId, intent, PendingIntent.FLAG_ONE_SHOT));
        Logger.debug(TAG, "cancelLocalNotification:" + key);

    }

    public void updateLocalNotification(Context context, String key, long triggerTime) {
        String json = PrefsUtils.getString(context, CACHE_NAME, key);

        int intId;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing intId falls back to request code 9000 here, while getInstance and
            // cancelAlarm read it as -1.
            intId = jsonObject.optInt("intId", 9000);

            // 更新triggerTime.
            jsonObject.put("notifyTime", triggerTime);
            // The entry is saved before the alarm is set, so restoreLocalNotifications later sees
            // the new time.
            PrefsUtils.putString(context, CACHE_NAME, key, jsonObject.toString());

        } catch (JSONException e) {
            return;
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent();
        intent.setAction("com.ixtetec.local_notify_fixed");
        intent.putExtra("id", key);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. Setting an alarm with the
        // same request code and action replaces an earlier one for that intId.
        am.set(AlarmManager.RTC_WAKEUP, triggerTime, PendingIntent.getBroadcast(context, intId, intent, PendingIntent.FLAG_ONE_SHOT));
    }

    // 重新设置未过期的本地通知，取消已过期的
    public void restoreLocalNotifications() {
        Context context = AppContext.get();
        long time = System.currentTimeMillis();

        Map<String, ?> all = PrefsUtils.getAll(context, CACHE_NAME);
        for (String key : all.keySet()) {
            String value = (String) all.get(key);

            long triggerTime;
            try {
                // A missing notifyTime reads as 0, which is always before now, so such entries are
                // cancelled and removed. Example: with now at 1,000,000 ms, an entry at 999,000 is
                // dropped and one at 1,200,000 is re-armed.
                triggerTime = new JSONObject(value).optLong("notifyTime", 0);
                if (triggerTime < time) {
                    Log.i(TAG, "过期key is " + key + ",value is" + triggerTime);
                    cancelAlarm(context, key, true);
                } else {
                    updateLocalNotification(context, key, triggerTime);
                }
            } catch (JSONException e) {
                PrefsUtils.remove(context, CACHE_NAME, key);
                Logger.debug(TAG, value);
                e.printStackTrace();
            }
        }
    }

}
