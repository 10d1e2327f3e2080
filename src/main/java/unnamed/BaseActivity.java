/*
 * Base for screens that host one main fragment in R.id.container and bind a set of local services.
 * onCreate injects the activity through the application's injector and runs the subclass hooks. It
 * then sets the layout and adds the fragment from createPresenter on a fresh start only. Finally
 * it builds one connection per service class and binds them all. Connected services are stored per
 * class and handed to fragments through getPresenter. A back press goes first to the current
 * fragment, then through allowBackPress, before the default handling.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseActivity<T extends BaseMvpFragment, N extends FragmentAnimator>
        extends AppCompatActivity
        implements HasSupportFragmentInjector, BaseFragment.FragmentHost {
    /**
     * Maps each service class to a holder that carries its connection and, once bound, the service
     * instance. Filled in onCreate; read by getPresenter and the connection callbacks.
     */
    private HashMap<Class<? extends BoundService>, ServiceHolder> serviceConnections = new HashMap<>();
    private Unbinder unbinder;

    @Inject
    @Named("MVPBaseActivityModule.activityFragmentManager")
    public FragmentManager fragmentManager;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    protected N presenter;
    @Override
    public final void onCreate(@Nullable Bundle state) {
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // The application must implement HasActivityInjector. Otherwise onCreate fails at once.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityComponent2 = ((HasActivityInjector)
                application).activityInjector();
        Preconditions.checkNotNull(
                activityComponent2,
                "%s.activityInjector() returned null", application.getClass());
        // Injection runs before super.onCreate, so fields such as fragmentManager are set before
        // the platform restores any saved fragments.
        activityComponent2.inject(this);
        onPreCreate(state);
        preInit();
        super.onCreate(state);
        // A subclass can return true from isRedirect to close at once; layout, views and services
        // are then never set up. onDestroy copes with this because unbinder stays null.
        if (isRedirect()) {
            finish();
            return;
        }
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        onIntentReceived(getIntent());
        initViews();
        initData();
        // On a recreate the saved state already holds the fragment, so it is added only on a fresh
        // start; adding it again would put a second copy in the container.
        if (state == null) {
            T presenter = createPresenter();
            if (presenter != null) {
                // The fragment's title doubles as its tag in the manager.
                fragmentManager.beginTransaction().add(R.id.container, presenter, presenter.getTitle()).commit();
            }
        }
        List<Class<? extends BoundService>> services = getServiceClasses();
        if (services != null) {
            for (Class<? extends BoundService> service : services) {
                Intent i = getServiceIntent(service);
                // A class with no intent from getServiceIntent gets no holder, so it is never
                // bound and getPresenter returns null for it.
                if (i == null) continue;
                BaseServiceConnection connection = new BaseServiceConnection() {
                    @Override
                    public final void onServiceBoundWithBinder(ComponentName name, BoundService.LocalBinder binder, BoundService boundService, Class<? extends BoundService> serviceType) {
                        // Callbacks for a class without a holder are dropped.
                        if (!serviceConnections.containsKey(serviceType)) return;
                        ServiceHolder historyHolder = serviceConnections.get(serviceType);
                        historyHolder.service = boundService;
                        // The return value is discarded. The call still throws ClassCastException
                        // when a main fragment is expected but the container holds no
                        // BaseFragment.
                        getCurrentPresenter();

                        BaseActivity.this.onServiceConnected(name, binder, boundService, serviceType);
                    }

                    @Override
                    public final void onServiceBound(ComponentName name, Class<? extends BoundService> serviceType) {
                        if (!serviceConnections.containsKey(serviceType)) return;
                        ServiceHolder historyHolder = serviceConnections.get(serviceType);
                        historyHolder.service = null;
                        getCurrentPresenter();

                        BaseActivity.this.onServiceDisconnected(name, serviceType);
                    }
                };
                ServiceHolder holder = new ServiceHolder();
                holder.connection = connection;
                serviceConnections.put(service, holder);
            }
            // Binding starts only after every holder is in the map.
            bindServices();
        }
    }

    /**
     * Default false: the activity always continues with its normal setup.
     */
    protected boolean isRedirect() {
        return false;
    }

    /**
     * Called in onCreate with the launch intent
     *
     * @param intent intent received in onCreate
     */
    protected void onIntentReceived(Intent intent) {

    }

    protected void onPreCreate(Bundle state) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the activity's manager is handed the result, in addition to the
        // default dispatch by super.
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Final say on a back press. It receives the fragment's verdict from onBackPressed and returns
     * it unchanged by default; returning false stops the default back handling.
     */
    public boolean allowBackPress(boolean allow) {
        return allow;
    }

    protected Intent getServiceIntent(Class<? extends BoundService> clazz) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    protected abstract int getLayoutResId();


    /**
     * Null, the default, means no services and skips binding entirely.
     */
    protected List<Class<? extends BoundService>> getServiceClasses() {
        return null;
    }

    protected abstract T createPresenter();

    protected void initViews() {
    }

    protected abstract void initData();

    protected void preInit() {
    }

    @Override
    public final void goBack() {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // With no fragment in the container, the press goes on to the default handling unless
        // allowBackPress refuses it.
        boolean effecting = true;
        T presenter = getCurrentPresenter();
        if (presenter != null) {
            effecting = presenter.handleBackPress();
        }
        effecting = allowBackPress(effecting);
        if (!effecting) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void popAll() {
        // The count is read once before popping. Example: with 3 entries it presses back 3 times.
        // A press refused by the fragment or allowBackPress pops nothing but still uses one of the
        // 3 turns.
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            onBackPressed();
        }
    }

    @Override
    public final void popBackStack() {
        // Any error from popping is swallowed, so callers never see it.
        try {
            fragmentManager.popBackStack();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void finishHost() {
        finish();
    }

    @Override
    public final <S extends BoundService> S getPresenter(Class<? extends BoundService> serviceClass) {
        // Unchecked cast to the caller's type. Returns null for an unknown class or for one whose
        // service has not connected yet.
        if (serviceConnections.containsKey(serviceClass))
            return (S) serviceConnections.get(serviceClass).service;
        else
            return null;
    }

    protected void onServiceDisconnected(ComponentName name, Class<? extends BoundService> clazz) {

    }

    protected void onServiceConnected(ComponentName name, BoundService.LocalBinder binder, BoundService boundService, Class<? extends BoundService> clazz) {

    }

    public final T getCurrentPresenter() {
        // The fragment now in the main container, or null if the container is empty.
        Fragment f = fragmentManager.findFragmentById(R.id.container);
        // createPresenter is called here only to test whether this activity has a main fragment.
        // When it returns non-null, an empty container or a non-BaseFragment there throws;
        // otherwise f is returned as is, possibly null.
        if (createPresenter() != null && !(f instanceof BaseFragment)) {
            throw new ClassCastException("fragment not instance of MVPBaseFragment");
        }
        return (T) f;
    }

    public final void bindServices() {
        for (Map.Entry<Class<? extends BoundService>, ServiceHolder> entry : serviceConnections.entrySet()) {
            Class<? extends BoundService> clazz = entry.getKey();
            ServiceHolder holder = entry.getValue();
            // getServiceIntent is asked again for each class, and BIND_AUTO_CREATE starts the
            // service if it is not running.
            bindService(getServiceIntent(clazz), holder.connection, Context.BIND_AUTO_CREATE);
        }
    }

    public final void unbindServices() {
        for (Map.Entry<Class<? extends BoundService>, ServiceHolder> entry : serviceConnections.entrySet()) {
            ServiceHolder holder = entry.getValue();
            try {
                // Unbinding a connection that was never bound, or already unbound, throws
                // IllegalArgumentException. That exception is ignored so the remaining connections
                // still get unbound.
                unbindService(holder.connection);
            } catch (IllegalArgumentException e) {
                // ignore
            }
        }
    }

}
