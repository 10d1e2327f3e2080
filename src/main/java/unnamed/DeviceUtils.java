/*
 * Static helpers for the app's screens: they load the bundled regular font and bold forms of it,
 * read dimensions and screen size, check the active network and pick a status string from it, open
 * the store page, sort the device maker by name, and turn times into day bounds in seconds. The
 * class holds only a font path constant, so every method works on its arguments and the platform
 * alone.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.fennetec.tracker.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import java.util.Calendar;
import java.util.List;

/** Device, screen, network, font and day helpers of the app (also called DeviceTypeDetector). */
public final class DeviceUtils {

    private static final String REGULAR_FONT = "fonts/sf-regular.otf";

    /**
     * Private constructor, so the class cannot be instantiated from outside and is used only
     * through its static methods.
     */
    private DeviceUtils() {
    }

    public static Typeface getTypeface(Context context) {
        Typeface typeface = TypefaceUtils.load(context.getAssets(), REGULAR_FONT);
        // Falls back to the platform default font when the asset does not load, so callers never
        // get null here.
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public static Typeface getBoldTypeface(Context context) {
        // The bold, highlight and selected typefaces are all this same bold style built on the
        // regular font.
        return Typeface.create(getTypeface(context), Typeface.BOLD);
    }

    public static Typeface getHighlightTypeface(Context context) {
        return getBoldTypeface(context);
    }

    public static Typeface getSelectedTypeface(Context context) {
        return getBoldTypeface(context);
    }

    public static int getDimensionPixelSize(int dimenId, Context context) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** A text size dimension (given in sp) in pixels. */
    public static float spToPx(int dimenId, Context context) {
        // getDimension already scales by the display's text scale, so 14sp on a display scaled by
        // 2.0 comes back as 28.0 pixels, not rounded as getDimensionPixelSize would.
        return context.getResources().getDimension(dimenId);
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Also offline when there is no active network or it is not connected yet.
        return info != null && info.isConnected();
    }

    public static String getStatusMessage(Context context) {
        // Picks the connecting string when online and the no-connection error otherwise.
        return context.getString(isOnline(context) ? R.string.chat_connecting : R.string.no_internet_connection_error);
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, and >= counts both large and xlarge screens as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Opens this app's page in the store app, or in the browser when no store app is there. */
    public static void openAppStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // NEW_TASK lets this start from a context that is not an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market scheme, and the same page then opens
            // over https.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** An unsupported message asks for a newer app: its link is the app's store page. */
    public static void openLink(Context context) {
        openAppStore(context);
    }

    public static DeviceVendor detectVendor() {
        // A null maker becomes an empty string, which matches no vendor and gives OTHER;
        // lowercasing lets "Xiaomi" match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return DeviceVendor.XIAOMI;
        }
        if (manufacturer.contains("meizu")) {
            return DeviceVendor.MEIZU;
        }
        return DeviceVendor.OTHER;
    }

    /** Start of the day (local time) of a time in seconds, in seconds. */
    public static long getDayStart(long seconds) {
        Calendar calendar = Calendar.getInstance();
        // Seconds become milliseconds: 90061 gives 90061000, which in a UTC zone is 01:01:01 on
        // the second day, so the result is 86400.
        calendar.setTimeInMillis(seconds * 1000);
        return getDayStart(calendar);
    }

    /** Start of the calendar's day, in seconds. */
    public static long getDayStart(Calendar day) {
        // Cloned so the caller's calendar keeps its own time.
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Dividing by 1000 drops the zeroed milliseconds and gives whole seconds.
        return calendar.getTimeInMillis() / 1000;
    }

    /** Last second of the calendar's day, in seconds. */
    public static long getDayEnd(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        // The end is 23:59:59 with zero milliseconds, one second before the next day's start on a
        // day of normal length, so range checks must use <= to include it.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static boolean sameItems(List<?> first, List<?> second) {
        // Two nulls count as equal and one null does not; otherwise List.equals compares elements
        // pairwise in order, so the same items in another order differ.
        return first == null ? second == null : first.equals(second);
    }
}
