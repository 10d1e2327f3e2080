/*
 * Reads device state from Android services and secure settings: battery level, the Android ID,
 * location mode and whether location is on, language code, device name, network connectivity, and
 * the default SMS and email app packages. Each call queries the system afresh, and nothing is
 * cached. The injected LanguageProvider is kept in a public field that none of these methods
 * reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;

import com.fennetec.tracker.App;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeviceInfo {
   private final App app;
   public final LanguageProvider preferences;

   @Inject
   public DeviceInfo(LanguageProvider preferences, App app) {
      this.app = app;
      this.preferences = preferences;
   }

   /**
    * Registering a null receiver returns the sticky battery broadcast; the raw level extra is
    * returned, or 0 when no broadcast is present.
    */
   public final int getBatteryLevel() {
      IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
      Intent intent = this.app.registerReceiver(null, filter);
      return intent != null ? intent.getIntExtra("level", 0) : 0;
   }

   @SuppressLint({"HardwareIds"})
   public final String getAndroidId() {
      return Settings.Secure.getString(this.app.getContentResolver(), "android_id");
   }

   /**
    * Returns -1 below API 19 or when the setting is absent, so callers can tell "unknown" apart
    * from off (0).
    */
   public final int getLocationMode() {
      if (Build.VERSION.SDK_INT >= 19) {
         try {
            return Settings.Secure.getInt(this.app.getContentResolver(), "location_mode");
         } catch (Settings.SettingNotFoundException e) {
            return -1;
         }
      }

      return -1;
   }

   /**
    * A known mode other than off returns true at once. Otherwise GPS must be enabled and the
    * allowed-providers setting non-empty, and with no LocationManager this step counts as enabled.
    * On API 19+ a location_mode of 0 still forces false. Example: mode 0 on API 21 with GPS
    * reported on returns false.
    */
   public final boolean isLocationEnabled() {
      int mode = this.getLocationMode();
      if (mode != -1 && mode != 0) {
         return true;
      }

      LocationManager locationManager = (LocationManager) this.app.getSystemService("location");
      boolean disabled;
      if (locationManager != null) {
         disabled = !locationManager.isProviderEnabled("gps");
         if (!disabled && Settings.Secure.getString(this.app.getContentResolver(), "location_providers_allowed").isEmpty()) {
            disabled = true;
         }
      } else {
         disabled = false;
      }

      if (Build.VERSION.SDK_INT >= 19 && !disabled) {
         try {
            if (Settings.Secure.getInt(this.app.getContentResolver(), "location_mode") == 0) {
               disabled = true;
            }
         } catch (Settings.SettingNotFoundException e) {
         }
      }

      return !disabled;
   }

   /**
    * Longer language codes are cut to their first two characters, so "fil" becomes "fi".
    */
   public static String getLanguageCode() {
      String language = Locale.getDefault().getLanguage();
      if (language.length() == 2) {
         return language;
      }

      return language.substring(0, 2);
   }

   public static String getDeviceName() {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String name = manufacturer + " " + model;
      return name;
   }

   public final boolean isNetworkConnected() {
      ConnectivityManager connectivityManager = (ConnectivityManager) this.app.getSystemService("connectivity");
      if (connectivityManager != null) {
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnected()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Below API 19 the first activity that views the MMS/SMS type stands in for the default app;
    * null when none resolves.
    */
   public final String getDefaultSmsPackage() {
      String packageName;
      if (Build.VERSION.SDK_INT < 19) {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.addCategory("android.intent.category.DEFAULT").setType("vnd.android-dir/mms-sms");
         List<ResolveInfo> activities = this.app.getPackageManager().queryIntentActivities(intent, 0);
         packageName = activities != null && !activities.isEmpty() ? activities.get(0).activityInfo.packageName : null;
      } else {
         packageName = Telephony.Sms.getDefaultSmsPackage(this.app);
      }

      return packageName;
   }

   /**
    * Takes the first activity in the email category, or null when none resolves.
    */
   public final String getEmailPackage() {
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.APP_EMAIL");
      List<ResolveInfo> activities = this.app.getPackageManager().queryIntentActivities(intent, 0);
      return activities != null && !activities.isEmpty() ? activities.get(0).activityInfo.packageName : null;
   }
}
