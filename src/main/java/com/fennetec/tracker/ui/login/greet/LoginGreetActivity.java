/*
 * Entry screen of login that hosts LoginGreetFragment and reacts to its two callbacks. When its
 * data is initialised it logs an analytics event and starts an unauthenticated INIT network
 * request. Choosing email login starts LoginEmailActivity, and a successful login runs the app
 * initializer.
 */
package com.fennetec.tracker.ui.login.greet;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.R;
import com.fennetec.tracker.services.NetworkSimpleNotAuthIntentService;
import com.fennetec.tracker.ui.login.email.LoginEmailActivity;
import com.fennetec.tracker.ui.login.greet.view.LoginGreetFragment;

import javax.inject.Inject;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsManager;
import unnamed.AppInitializer;
import unnamed.BaseActivityWithLocale;
import unnamed.BaseMvpFragment;
import unnamed.LoginResultHandler;

public class LoginGreetActivity extends BaseActivityWithLocale
        implements LoginResultHandler.Listener, LoginGreetFragment.GreetListener {

    @Inject
    public AppInitializer appInitializer;

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), LoginGreetActivity.class);
        // NEW_TASK allows starting from the application context used above, and CLEAR_TASK removes
        // every activity already in the task, so this screen becomes the only one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public BaseMvpFragment createPresenter() {
        // The screen's content fragment is returned here, and it later picks up this activity as
        // its GreetListener.
        return LoginGreetFragment.newInstance();
    }

    @Override
    public void initData() {
        initTracker();
        initAppInit();
    }

    private void initTracker() {
        final String event = this.getString(R.string.event_login_greet);
        // The same string is passed as both the event name and the second argument.
        AnalyticsManager.trackEvent(event, event, getApplicationContext());
    }

    private void initAppInit() {
        NetworkSimpleNotAuthIntentService.start(NetworkSimpleNotAuthIntentService.RequestType.INIT, getApplicationContext());
    }

    @Override
    public void openEmailLogin() {
        final ActivityNavigator navigator = this.navigator;
        navigator.activity.startActivity(LoginEmailActivity.newIntent(navigator.activity));
    }

    @Override
    public void onLoginSucceeded() {
        // Runs when a login started from this screen succeeds, handing the application context to
        // the initializer.
        appInitializer.initialize(this.getApplicationContext());
    }

}
