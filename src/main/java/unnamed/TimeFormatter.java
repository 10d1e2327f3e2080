package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

/** Formats the app's times (seconds since the epoch) for display (also called Formatter). */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The time of day. */
    public static String format(long seconds, Context context) {
        return DateFormat.getTimeFormat(context).format(new Date(seconds * 1000));
    }

    /** The time of day, after the date when withDate is set. */
    public static String format(long seconds, boolean withDate, Context context) {
        String time = format(seconds, context);
        if (!withDate) {
            return time;
        }
        return DateFormat.getMediumDateFormat(context).format(new Date(seconds * 1000)) + " " + time;
    }

    /** The time of day for today's times, the date for older ones. */
    public static String formatTime(long seconds, Context context) {
        if (isSameDay(seconds * 1000, Calendar.getInstance())) {
            return format(seconds, context);
        }
        return DateFormat.getDateFormat(context).format(new Date(seconds * 1000));
    }

    /** "5 minutes ago" and the like. */
    public static String formatTimeAgo(long seconds, Context context) {
        return DateUtils.getRelativeTimeSpanString(seconds * 1000, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static boolean isToday(Calendar calendar) {
        return isSameDay(calendar.getTimeInMillis(), Calendar.getInstance());
    }

    /** Whether a time in milliseconds falls on the calendar's day. */
    public static boolean isSameDay(long millis, Calendar day) {
        Calendar calendar = Calendar.getInstance(day.getTimeZone());
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
