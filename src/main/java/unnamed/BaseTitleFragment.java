package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Fragment whose host activity also supplies the title holder.
 */
public abstract class BaseTitleFragment<T extends PresenterLifecycle, C extends HolderProvider> extends BaseMvpFragment<T> {
    protected C holder;

    @Override
    protected void attachHost(Context context) {
        super.attachHost(context);
        // After erasure this cast checks only HolderProvider. Attaching to a context that is not
        // one fails here.
        holder = (C) context;
    }

    @Override
    protected void setup() {
        applySoftInputMode();
        setupToolbar();
    }

    protected abstract void setupToolbar();

    /**
     * Errors are swallowed by default, as in SharedStateFragment. Screens that show them override this.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    protected void onShow() {

    }

    protected void onHidden() {

    }

    public final <TW extends TitleTextHolder> TW getHolderView() {
        return (TW) holder.getHolder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible re-runs setupToolbar and reapplies this fragment's soft input
            // mode. Another fragment may have changed it on the shared window.
            setupToolbar();
            onShow();
            applySoftInputMode();
        } else {
            onHidden();
        }
    }

    private void applySoftInputMode() {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = getActivity();
        }
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(getSoftInputMode());
    }

    /**
     * Default is pan. Override this per fragment to get a different soft input mode.
     */
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }


}
