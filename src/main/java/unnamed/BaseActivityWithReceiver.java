/*
 * Base titled activity that adds locale handling and a network-state receiver. The locale handling
 * matches the plain locale base: the context is wrapped with the stored locale and Calligraphy,
 * resources pass through the LocaleDelegate, and the injected LocalizationWrapper handles setup,
 * progress and the locale on resume. Between onStart and onStop the activity listens for one
 * network-state broadcast and passes each state, plus the current state at start, to
 * onNetworkStateChanged. applyLanguage and setLocale store a new language and restart the screen
 * only when it differs from the current locale.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.fennetec.tracker.App;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivityWithReceiver<F extends BaseTitleFragment, T extends FragmentAnimator, TW extends TitleTextHolder>
        extends BaseTitleActivity<F, T, TW> {

    @Inject
    protected ActivityNavigator navigator;

    @Inject
    protected LocalizationWrapper localizationWrapper;

    public LocaleDelegate localeDelegate;

    {
        localeDelegate = new LocaleDelegate(this);
    }

    public final void onLoad() {
        localizationWrapper.localizationDelegate.addListener(localizationWrapper);
    }

    public final void onUnload() {
        localizationWrapper.localizationDelegate.listeners.remove(localizationWrapper);
    }

    @Override
    public final void onPreCreate(Bundle savedInstanceState) {

        localizationWrapper.setup();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleDelegate.wrapContext(newBase)));
    }

    @Override
    public Resources getResources() {

        return localeDelegate.updateResources(super.getResources());
    }

    /**
     * Fragments show and hide the host's progress through these; the dialog counts nested calls.
     */
    @Override
    public final void showProgress() {
        localizationWrapper.dialog.show();
    }

    @Override
    public final void hideProgress() {
        localizationWrapper.dialog.dismiss();
    }

    /**
     * Stores the chosen language and restarts the screen in it; the language in use changes nothing.
     */
    public final void applyLanguage(String language) {
        // Builds the locale from the language code alone, with no country or variant.
        java.util.Locale locale = new java.util.Locale(language);
        if (!LocaleDelegate.isSameLocale(this, locale)) {
            // Unlike setLocale below, this path neither notifies the delegate's listeners nor
            // flags the intent before restarting.
            LocaleStore.persistLocale(this, locale);
            localeDelegate.restartActivity();
            recreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        localizationWrapper.applyLocale();
    }

    @Override
    public Context getApplicationContext() {
        Context context = LocaleDelegate.wrapContextCompat(super.getApplicationContext());

        if (!(context instanceof App)) {
            context = super.getApplicationContext();
        }

        return context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.main_activity;
    }

    /**
     * Created with the activity but registered only between onStart and onStop, so broadcasts sent
     * while the activity is stopped are not received.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {

                String action = intent.getAction();

                if (action != null && action.equals("com.fennetec.app.network.state.changed")) {
                    // A missing extra counts as true, because true is the default passed here.
                    onNetworkStateChanged(intent
                            .getBooleanExtra("com.fennetec.app.key_network_state", true));
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fennetec.app.network.state.changed");

        // Not exported, so other apps cannot deliver to this receiver: the flag from API 33, a
        // permission that only this app holds below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, filter,
                    getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // Sends the current state at once, because any change that happened while the activity was
        // stopped was never delivered.
        onNetworkStateChanged(DeviceUtils.isOnline(this));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the registration in onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(stateReceiver);
    }

    /**
     * Hook with an empty default that subclasses override. The state is the value of
     * DeviceUtils.isOnline at start, or the broadcast extra afterwards.
     */
    protected void onNetworkStateChanged(boolean state) {

    }

    /**
     * Runs the same same-locale check as applyLanguage, but goes through the wrapper's delegate.
     * It also notifies the delegate's listeners and sets the activity_locale_changed extra on the
     * intent, which stays on the intent across recreate.
     */
    public final void setLocale(String language) {
        LocalizationWrapper wrapper = localizationWrapper;
        LocaleDelegate delegate = wrapper.localizationDelegate;
        Context context = wrapper.context;
        Locale locale = new Locale(language);

        // only persist and apply the locale when it differs from the current one
        if (!LocaleDelegate.isSameLocale(context, locale)) {
            LocaleStore.persistLocale(delegate.activity, locale);
            delegate.notifyListeners();
            delegate.activity.getIntent().putExtra("activity_locale_changed", true);
            delegate.restartActivity();
            delegate.activity.recreate();
        }
    }
}
