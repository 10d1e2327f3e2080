/*
 * Bound service base that registers with RunningServices after the parent's onCreate and
 * unregisters before the parent's onDestroy.
 */
package unnamed;

public abstract class BaseServiceComponent<S extends BaseServiceComponent, B extends BoundService.LocalBinder>
        extends BoundService<S, B> {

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
