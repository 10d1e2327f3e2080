/*
 * Base fragment, usable as a dialog, that injects itself from the nearest injector up its parent
 * chain and keeps its hosting activity as a FragmentHost. It binds views once view state is
 * restored. Progress, back navigation, finishing and service lookups are forwarded to the host,
 * and skipped when the context is not a host. dismiss pops the back stack instead of closing a
 * dialog. The fragment also acts as the injector for its own child fragments.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;
import javax.inject.Named;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseFragment extends DialogFragment implements HasSupportFragmentInjector {
    /**
     * Set in attachHost only when the attached context is a FragmentHost. Otherwise it stays null,
     * and every forwarding method then does nothing or returns null.
     */
    protected FragmentHost host;
    private Unbinder unbinder;


    @Inject
    @Named("MVPBaseFragmentModule.childFragmentManager")
    protected FragmentManager childFragmentManager;
    @Inject
    public Context context;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Override
    public void onAttach(Context context) {
        Preconditions.checkNotNull(this, "fragment");
        HasSupportFragmentInjector injectorHolder = null;
        // Walks up the parent fragments first, and the nearest HasSupportFragmentInjector wins. If none is found, it
        // tries the activity, then the application, and otherwise throws.
        for (Fragment parent = this; injectorHolder == null; ) {
            parent = parent.getParentFragment();
            if (parent == null) {
                Activity activity = getActivity();
                if (activity instanceof HasSupportFragmentInjector) {
                    injectorHolder = (HasSupportFragmentInjector) activity;
                } else if (activity.getApplication() instanceof HasSupportFragmentInjector) {
                    injectorHolder = ((HasSupportFragmentInjector) activity.getApplication());
                } else {
                    throw new IllegalArgumentException(
                            String.format(
                                    "No injector was found for %s", this.getClass().getCanonicalName()));
                }
                break;
            }
            if (parent instanceof HasSupportFragmentInjector) {
                injectorHolder = (HasSupportFragmentInjector) parent;
                break;
            }
        }
        // Logs which holder was chosen, only when debug logging is enabled for this tag.
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support", String.format(
                    "An injector for %s was found in %s",
                    this.getClass().getCanonicalName(), injectorHolder.getClass().getCanonicalName()));
        }
        AndroidInjector<Fragment> fragmentInjector = injectorHolder.supportFragmentInjector();
        Preconditions.checkNotNull(
                fragmentInjector, "%s.supportFragmentInjector() returned null", injectorHolder.getClass());
        // Injection runs before super.onAttach, so injected fields such as context are ready for
        // the lifecycle calls that follow; attachHost runs after it.
        fragmentInjector.inject(this);
        attachHost(context);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set right before the base class builds the dialog, so when shown as a
        // dialog the fragment uses the AppCompat minimum-width dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_MinWidth);
        return super.onCreateDialog(savedInstanceState);
    }

    protected <S extends BoundService> S getPresenter(Class<? extends BoundService> serviceClass) {
        if (host != null) {
            return host.getPresenter(serviceClass);
        }
        return null;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewReady sees the view before ButterKnife binds it, so bound view fields are still
        // unset inside onViewReady.
        onViewReady(getView());
        // This binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, getView());
    }

    protected void onViewReady(View view) {
    }

    protected void attachHost(Context context) {
        if (context instanceof FragmentHost) {
            host = (FragmentHost) context;
        }
    }


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public final void showProgress() {

        // The keyboard is hidden even when there is no host.
        hideKeyboard();
        if (host == null) {
            return;
        }
        host.showProgress();
    }


    protected final void hideProgress() {
        if (host == null) {
            return;
        }
        host.hideProgress();
    }

    public final void onHide() {
        hideKeyboard();
        if (host == null) {
            return;
        }
        // Runs the host's full back handling, including the current fragment's handleBackPress.
        host.goBack();
    }


    /**
     * A screen closes by popping, at once, the back-stack entry that added it, so the screen under
     * it is current again before the next one opens.
     */
    @Override
    public void dismiss() {
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Does nothing unless the injected context is the activity, the fragment is added and some
     * view has focus. HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    public final void hideKeyboard() {
        if (context == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected final void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        // Unlike hideKeyboard, context is not null-checked here, so this must run after injection
        // in onAttach.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected final void finishHost() {
        if (host == null) {
            return;
        }
        host.finishHost();
    }


    /**
     * Contract the activity fulfils for its fragments; BaseActivity implements it.
     */
    public interface FragmentHost {
        void goBack();

        void popBackStack();

        void popAll();

        void finishHost();

        <S extends BoundService> S getPresenter(Class<? extends BoundService> serviceClass);

        void showProgress();

        void hideProgress();
    }

    /**
     * Child fragments of this fragment find this injector first when they walk up their parents in
     * onAttach.
     */
    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
