/*
 * Base activity that shows its screen in a stored locale. attachBaseContext wraps the context with
 * the locale and then with Calligraphy, and getResources passes every Resources object through the
 * LocaleDelegate. The injected LocalizationWrapper handles setup before creation, the progress
 * dialog, and applying the locale again on each resume. Its fields must therefore be injected
 * before onPreCreate runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.fennetec.tracker.App;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivityWithLocale<T extends FragmentAnimator> extends BaseActivity<BaseMvpFragment, T>{

    @Inject
    protected ActivityNavigator navigator;

    @Inject
    protected LocalizationWrapper localizationWrapper;

    public LocaleDelegate localeDelegate;

    {
        // Runs in the constructor, so the delegate exists before the framework calls
        // attachBaseContext or getResources on this activity.
        localeDelegate = new LocaleDelegate(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_activity;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {

        localizationWrapper.setup();
    }

    public final void onLoad() {
        // onLoad and onUnload form a pair: one adds the wrapper as a listener of its own delegate,
        // and the other removes it from that same listener collection.
        localizationWrapper.localizationDelegate.addListener(localizationWrapper);
    }

    public final void onUnload() {
        localizationWrapper.localizationDelegate.listeners.remove(localizationWrapper);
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

    @Override
    public void onResume() {
        super.onResume();

        localizationWrapper.applyLocale();
    }

    /**
     * Returns only a context that is the App instance; a wrapped context gives way to the plain one.
     */
    @Override
    public Context getApplicationContext() {
        Context context = LocaleDelegate.wrapContextCompat(super.getApplicationContext());

        if (!(context instanceof App)) {
            context = super.getApplicationContext();
        }

        return context;
    }
}
