/*
 * Keeps one shared offset between the server and device clocks, so getServerTime can estimate
 * server time from the local clock. setServerTime refreshes the offset from a reply's timestamp,
 * parsed with the pattern in a framework string resource. Each formatting helper builds a new
 * SimpleDateFormat in the default locale. formatTimeAgo measures elapsed time against the server
 * clock.
 */
package app.util2;

import com.ixtetec.framework.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The server's clock (set from each reply's timestamp) and date formatting.
 */
public class TimeUtils {
    /** Server time minus this device's time, in milliseconds. */
    public static long serverOffset = 0;

    public static long getServerTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    public static void setServerTime(String timestamp) {
        long time = parseDateTime(ResourceUtils.getString2(R.string.server_timeform), timestamp);
        // Text that fails to parse gives 0, which is skipped, so the last good offset stays.
        if (time > 0) {
            serverOffset = time - System.currentTimeMillis();
        }
    }

    public static String formatTimeDefault(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * How long ago the time was, by the server's clock: 刚刚, N分钟前, N小时前, and the full date after a
     * day. Bounds are strict, so exactly 3600 s reads 60分钟前 and exactly one day reads 24小时前. Future
     * times clamp to 刚刚.
     */
    public static String formatTimeAgo(long time) {
        // Counts whole seconds and divides as integers: 90 s gives 1分钟前 and 7,300 s gives 2小时前.
        long len = Math.max(0, getServerTime() - time) / 1000;
        if (len > 3600 * 24) {
            return formatTimeDefault("yyyy/MM/dd HH:mm", time);
        } else if (len > 3600) {
            return String.format(Locale.getDefault(), "%d小时前", (int) len / 3600);
        } else if (len > 60) {
            return String.format(Locale.getDefault(), "%d分钟前", (int) len / 60);
        }
        return "刚刚";
    }

    /** As formatTimeDefault; an empty pattern gives the clock time. */
    public static String formatTime(String pattern, long time) {
        return formatTimeDefault(StringUtils.isValidString(pattern) ? pattern : "HH:mm", time);
    }

    /** The time that the text gives in the pattern, or 0 where it does not parse. */
    public static long parseDateTime(String pattern, String text) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The start of each day of the month that holds the time. */
    public static long[] getMonthDayTimestamps(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Taken before moving to day 1, so a 30-day month gives 30 entries.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        // Setting the date and time leaves milliseconds untouched. Without this, every entry would
        // carry the current millisecond.
        calendar.set(Calendar.MILLISECOND, 0);
        long[] result = new long[days];
        for (int i = 0; i < days; ++i) {
            result[i] = calendar.getTimeInMillis();
            // Adding a day through Calendar rolls over month ends and keeps local midnight.
            calendar.add(Calendar.DATE, 1);
        }
        return result;
    }

    public static int getMaxDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The month is 1-based here and converted to Calendar's 0-based field. Day 1 stops a
        // current day such as 31 from rolling a short month into the next.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
