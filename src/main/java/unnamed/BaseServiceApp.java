/*
 * Intent service base that registers with RunningServices once created and unregisters on destroy,
 * before the parent's own teardown runs.
 */
package unnamed;

public abstract class BaseServiceApp extends InjectedIntentService {

    public BaseServiceApp(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RunningServices.register(this);
    }

    @Override
    public void onDestroy() {

        RunningServices.unregister(this);

        super.onDestroy();
    }
}
