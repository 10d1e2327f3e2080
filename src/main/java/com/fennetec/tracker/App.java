/*
 * Starts up the application process: it prepares local storage and an SDK, starts attribution
 * tracking, registers a network receiver, plants a logging tree, starts crash reporting, wipes the
 * local Realm database, sets the default Realm configuration, the image loader and the default
 * font. Attribution init must run before the labeled startTracking block, because that block reads
 * the tracker's initialized flag and its stored key. A lifecycle callback counts started
 * activities so that foreground and background broadcasts fire only on the zero-crossing. It also
 * binds or unbinds services on each BaseActivity. Dagger fills the injected fields in
 * initInjection, and getSession and getTrackers give other code the chat session and the analytics
 * trackers.
 */
package com.fennetec.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.fennetec.tracker.receivers.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unnamed.LocalStorage;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsUserTracker;
import unnamed.ApiCallMonitor;
import unnamed.AppMeasurementTracker;
import unnamed.AppBroadcasts;
import unnamed.AttributionLog;
import unnamed.AttributionProperties;
import unnamed.AttributionTracker;
import unnamed.AttributionTracker$1;
import unnamed.BaseActivity;
import unnamed.ChatClient;
import unnamed.BooleanFlags;
import unnamed.CrashlyticsTracker;
import unnamed.DaggerAppComponent;
import io.realm.RealmConfiguration;
import unnamed.DevKeyHolder$3;
import unnamed.FirebaseTracker;
import unnamed.FlurryTracker;
import unnamed.ForegroundWatcher;
import unnamed.GlideImageLoader;
import timber.log.Timber;
import unnamed.ImageLoader;
import unnamed.InjectedService;
import unnamed.KitLoader;
import dagger.Lazy;
import io.realm.Realm;
import unnamed.RealmConfigFactory;
import unnamed.RoomListCache;
import unnamed.SdkBootstrap;
import unnamed.SessionProvider;
import unnamed.StringThreadLocalHolder;

public class App extends InjectedService implements SessionProvider {
    /**
     * Dagger's Lazy builds the ChatClient on the first get() call in getSession and returns that
     * same instance on later calls.
     */
    @Inject
    public Lazy<ChatClient> componentProvider;

    /**
     * Filled by the component injection in initInjection; it stays null until that runs.
     */
    @Inject
    public RoomListCache dataStore;
    // Number of started activities, used to detect foreground/background transitions.
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        LocalStorage.init(this);
        SdkBootstrap.initialize(SdkBootstrap.createConfig(this));
        AttributionTracker appsFlyer = AttributionTracker.getInstance();
        // Init takes the string resource as the key and this application as context; it must come
        // before the block below, which aborts when the tracker reports it is not initialized.
        appsFlyer.init(getString(R.string.facebook_api_key), this);

        // Starts attribution tracking for this application.
        startTracking:
        {
            // When init did not mark the tracker initialized, only an error is logged; the rest of
            // the block is skipped and onCreate carries on with the network receiver.
            if (!appsFlyer.initialized) {
                AttributionLog.error("ERROR: AppsFlyer SDK is not initialized! The API call 'startTracking(Application)' must be called after the 'init(String, AppsFlyerConversionListener)' API method, which should be called on the Application's onCreate.");
            } else {
                ApiCallMonitor.getInstance().recordApiCall("startTracking", new String[]{null});
                AttributionLog.info(String.format("Starting AppsFlyer Tracking: (v%s.%s)", "4.8.9", "379"));
                AttributionLog.info("Build Number: 379");
                // Loads the persisted properties so the key check below sees a value saved on an
                // earlier run.
                AttributionProperties.getInstance().load(getApplicationContext());
                if (!TextUtils.isEmpty(null)) {
                    AttributionProperties.getInstance().set("AppsFlyerKey", null);
                    DevKeyHolder$3.store(null);
                } else if (TextUtils.isEmpty(AttributionProperties.getInstance().getString("AppsFlyerKey"))) {
                    AttributionLog.error("ERROR: AppsFlyer SDK is not initialized! You must provide AppsFlyer Dev-Key either in the 'init' API method (should be called on Application's onCreate),or in the startTracking API method (should be called on Activity's onCreate).");
                    // Leaves the labeled block with no stored key, so no foreground listener is
                    // set up; the rest of onCreate still runs.
                    break startTracking;
                }
                AttributionProperties.getInstance().load(getApplicationContext());
                if (Build.VERSION.SDK_INT >= 14) {
                    // The null check on foregroundListener makes setup happen once, so lifecycle
                    // callbacks are not registered twice if this path runs again.
                    if (Build.VERSION.SDK_INT >= 14 && appsFlyer.foregroundListener == null) {
                        ForegroundWatcher.init();
                        appsFlyer.foregroundListener = new AttributionTracker$1(appsFlyer);
                        // Points the shared watcher at the tracker's listener, then registers the
                        // watcher's callbacks so activity lifecycle events reach it.
                        ForegroundWatcher.getInstance().listener = appsFlyer.foregroundListener;
                        if (Build.VERSION.SDK_INT >= 14) {
                            registerActivityLifecycleCallbacks(ForegroundWatcher.callbacks);
                        }
                    }
                } else {
                    AttributionLog.info("SDK<14 call trackEvent manually");
                    AttributionLog.info("onBecameForeground");
                    // Without lifecycle callbacks, the app is marked as in the foreground right
                    // now and the foreground event is sent at once.
                    AttributionTracker.eventSender.foregroundTimestamp = System.currentTimeMillis();
                    AttributionTracker.eventSender.onForeground(this);
                    AttributionLog.flush();
                }
            }
        }

        NetworkChangeReceiver.register(this);
        Timber.plant(new StringThreadLocalHolder());
        KitLoader.with(this, new Crashlytics());

        // Wipes the local database on every launch, then sets the default configuration.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                .name("db.realm")
                .schemaVersion(38L);
        // When the stored schema does not match version 38, the file is deleted instead of
        // migrated, so opening it does not fail on a migration.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm database = Realm.getInstance(configBuilder.build());
        // All objects are deleted in one transaction; closing afterwards releases this instance
        // before the default configuration is replaced.
        database.beginTransaction();
        database.deleteAll();
        database.commitTransaction();
        database.close();
        // Later default-instance lookups use the factory's configuration, not the builder above.
        Realm.setDefaultConfiguration(RealmConfigFactory.createConfiguration());

        // Global loader that the row holders call to load avatar images.
        ImageLoader.instance = new GlideImageLoader(this);

        // Same font path that CircleViewHolder loads for titles that are not pinned.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/sf-regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityStarted(final Activity activity) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).bindServices();
                }
                // The check runs before the increment, so only the first started activity
                // broadcasts foreground. Example: A starts (0 to 1, broadcast), B starts (1 to 2),
                // A stops (1), B stops (0, background broadcast).
                if (startedActivities == 0) {
                    AppBroadcasts.sendForegroundStateBroadcast(true, App.this);
                }
                startedActivities++;
            }

            @Override public final void onActivityResumed(Activity activity) {
            }

            @Override public final void onActivityPaused(Activity activity) {
            }

            @Override
            public final void onActivityStopped(final Activity activity) {
                // The decrement comes first so the zero check below sees the count without this
                // activity.
                startedActivities--;
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).unbindServices();
                }
                if (startedActivities == 0) {
                    AppBroadcasts.sendForegroundStateBroadcast(false, App.this);
                }
            }

            @Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public final void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public final void initInjection() {
        // Builds the Dagger component for this application and injects its fields;
        // componentProvider and dataStore are set only after this.
        new DaggerAppComponent.Builder((byte) 0)
                .create(this)
                .inject(this);
    }

    @Override
    public final ChatClient getSession() {
        return componentProvider.get();
    }

    @Override
    public final List<AnalyticsTracker> getTrackers() {
        // When the flag is off, the result is null, not an empty list, so callers must check for
        // null. When it is on, each call builds a new list with five new tracker instances.
        if (BooleanFlags.SHOW_BADGE) {
            List<AnalyticsTracker> trackers = new ArrayList<>();
            trackers.add(new FirebaseTracker(this));
            trackers.add(new FlurryTracker(this));
            trackers.add(new AppMeasurementTracker(this));
            trackers.add(new CrashlyticsTracker());
            trackers.add(new AnalyticsUserTracker(this));
            return trackers;
        }
        return null;
    }
}
