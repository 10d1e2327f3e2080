package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Forwards fragment lifecycle events to the injected presenter.
 */
public abstract class BaseMvpFragment<T extends PresenterLifecycle> extends BaseFragment implements PresenterCallback {
    @Inject
    public T presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    protected abstract int getLayoutResId();

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // Setup happens here, after view state is restored, in this order: arguments,
        // presenter.onCreate, onInitData, onReady, setup, then screen tracking.
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        parseArguments(bundle);
        presenter.onCreate(savedInstanceState);

        onInitData(savedInstanceState);
        onReady();
        setup();
        int titleId = getTitleResId();
        // -1 means no title, so the screen is not tracked.
        if (titleId != -1) {
            String s = getString(titleId);
            if (!TextUtils.isEmpty(s)) {
                // Initialized before instance is read. The screen name is then sent to every
                // tracker.
                AnalyticsManager.init(context.getApplicationContext());
                TrackerRegistry tracker = AnalyticsManager.instance;
                if (tracker.hasTrackers()) {
                    int size = tracker.trackers.size();
                    for (int i = 0; i < size; i++) {
                        tracker.trackers.get(i).trackScreen(s);
                    }
                }
            }
        }
    }

    protected abstract void onReady();

    @Override
    public final void showMessage(@StringRes int textResId) {
        // -1 skips tracking. The same string serves as both action and label.
        if (textResId == -1 || textResId == -1) {
            return;
        }
        String action = getString(textResId);
        String label = getString(textResId);
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
            return;
        }
        AnalyticsManager.trackEvent(action, label, context.getApplicationContext());

    }

    public abstract String getTitle();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    protected void onInitData(Bundle savedInstance) {


    }

    protected void parseArguments(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before super, so its subscriptions end together with the
        // view.
        presenter.destroy();
        super.onDestroyView();
    }


    protected void setup() {

    }



    @Override
    public final <S extends BoundService> S getPresenter(Class<? extends BoundService> serviceClass) {
        return super.getPresenter(serviceClass);
    }

    protected void onBackPress() {
    }

    protected abstract int getTitleResId();

    /**
     * Always lets the back press through after the onBackPress hook.
     */
    public boolean handleBackPress() {
        onBackPress();
        return true;
    }
}
