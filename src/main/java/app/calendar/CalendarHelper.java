/*
 * Writes to the system calendar through the CalendarContract content provider: addEvent inserts an
 * event with an alert reminder, and deleteEventsByTitle removes events whose title matches. Both
 * first request calendar read and write permission through PermissionUtil and do their work in its
 * callback, stopping with a toast if any permission is refused. addEvent gets its calendar id from
 * getOrCreateCalendarId, which looks for an existing calendar and inserts one only when none is
 * found. Failures end quietly: ids come back as -1, and a null insert result stops the method.
 */
package app.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.util2.PermissionUtil;
import app.util2.ToastUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 系统日历帮助类
 */
public class CalendarHelper {

    /**
     * Inserts the calendar as a sync adapter, which the query parameters on the URI declare so the
     * provider accepts sync-only columns. Returns the new row id, or -1 if the insert gave no URI.
     */
    public static long insertCalendar(Context mContext) {
        final TimeZone timeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, "boohee");
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "BOOHEE@boohee.com");
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.boohee");
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "BOOHEE账户");
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The calendar's time zone is the device default at insert time.
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "BOOHEE@boohee.com");
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "BOOHEE@boohee.com")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.boohee")
                .build();

        Uri result = mContext.getContentResolver().insert(calendarUri, values);

        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 添加完整的日历提醒 Android M 需先获取运行时权限
     *
     * @param name            日历提醒标题
     * @param desc            描述
     * @param beginTime       提醒开始时间戳
     * @param endTime         提醒结束时间戳
     * @param reminderMinutes 提醒时间(分钟)
     */
    public static void addEvent(final FragmentActivity activity, String name, String desc, long beginTime, long endTime, int reminderMinutes) {
        if (activity == null) {
            return;
        }

        new PermissionUtil(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).request(activity, new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean[] grantResults) {
                // Every requested permission must be granted. One refusal shows a toast and stops
                // before any provider call.
                for (boolean granted : grantResults) {
                    if (!granted) {
                        ToastUtils.show(activity, "获取权限失败");
                        return;
                    }
                }

                int calendarId = getOrCreateCalendarId(activity);

                // A negative id means no calendar could be found or created, so no event is
                // written.
                if (calendarId < 0) {
                    return;
                }

                // The Calendar round trip returns the same millisecond values it was given, so
                // start and end equal the raw timestamps.
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(beginTime);//设置开始时间
                long start = mCalendar.getTime().getTime();
                mCalendar.setTimeInMillis(endTime);//设置终止时间
                long end = mCalendar.getTime().getTime();

                ContentValues mContentValues = new ContentValues();
                mContentValues.put(CalendarContract.Events.TITLE, name);
                mContentValues.put(CalendarContract.Events.DESCRIPTION, desc);
                mContentValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                mContentValues.put(CalendarContract.Events.DTSTART, start);
                mContentValues.put(CalendarContract.Events.DTEND, end);
                // HAS_ALARM marks the event as having reminders. The reminder row itself is
                // inserted below, once the event id is known.
                mContentValues.put(CalendarContract.Events.HAS_ALARM, 1);
                mContentValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
                Uri mUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, mContentValues);

                if (mUri == null) {
                    return;
                }

                // 提醒
                ContentValues mContentValues2 = new ContentValues();
                // The reminder is tied to the new event by the id parsed from its insert URI, so
                // it can only be written after that insert succeeds.
                mContentValues2.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(mUri));
                mContentValues2.put(CalendarContract.Reminders.MINUTES, reminderMinutes);//设置提前多少分钟提醒
                mContentValues2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                Uri mUri2 = activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, mContentValues2);
                if (mUri2 == null) {
                    return;
                }
            }
        });

    }

    /**
     * Returns the first calendar id the provider lists. Only when none exists does it insert one
     * and query again, returning -1 if the insert fails. Example: on a device that already has
     * calendars, the first of them is returned, not one inserted by this class.
     */
    public static int getOrCreateCalendarId(Context context) {
        int calendarId = queryCalendarId(context);

        if (calendarId >= 0) {
            return calendarId;
        }
        if (insertCalendar(context) >= 0) {
            return queryCalendarId(context);
        } else {
            return -1;
        }
    }

    /**
     * Queries every calendar with no filter and reads _ID from the first row, so the id depends on
     * the provider's order. Returns -1 when the cursor is null or empty.
     */
    public static int queryCalendarId(Context context) {
        ContentResolver cr = context.getContentResolver();
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        Cursor cursor = cr.query(calendarUri, null, null, null, null);

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        // The finally block closes the cursor both on the return inside try and on the
        // fall-through.
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int idColumn = cursor.getColumnIndex(CalendarContract.Calendars._ID);
                return cursor.getInt(idColumn);
            }
        } finally {
            cursor.close();
        }
        return -1;
    }

    /**
     * 删除系统日历中相应标题的日程
     */
    public static void deleteEventsByTitle(final FragmentActivity activity, final String title) {
        if (activity == null) {
            return;
        }

        new PermissionUtil(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).request(activity, new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean[] grantResults) {
                for (boolean granted : grantResults) {
                    if (!granted) {
                        ToastUtils.show(activity, "获取权限失败");
                        return;
                    }
                }

                ContentResolver contentResolver = activity.getContentResolver();
                Uri uri = CalendarContract.Events.CONTENT_URI;
                // Reads all events and compares titles in Java one row at a time, instead of
                // filtering in the query.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);

                if (cursor == null) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int eventIdIndex = -1;
                        int titleIndex = -1;
                        do {
                            titleIndex = cursor.getColumnIndex("title");
                            String name = cursor.getString(titleIndex);
                            // An empty or null title matches nothing, so no event is deleted.
                            if (!TextUtils.isEmpty(title) && title.equals(name)) {
                                // Calendars._ID and Events._ID are the same column name, so this
                                // reads the event's own id.
                                eventIdIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID);
                                int eventId = cursor.getInt(eventIdIndex);
                                Uri deleteUri = null;
                                Uri eventUri = CalendarContract.Events.CONTENT_URI;
                                deleteUri = ContentUris.withAppendedId(eventUri, eventId);
                                int rows = contentResolver.delete(deleteUri, null, null);
                                if (rows == -1) {
                                    // 删除失败
                                    return;
                                }
                            }
                            cursor.moveToNext();
                        } while (!cursor.isAfterLast());
                    }
                } finally {
                    cursor.close();
                }
            }
        });

    }
}
