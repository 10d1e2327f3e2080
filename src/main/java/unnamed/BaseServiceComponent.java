package unnamed;

public abstract class BaseServiceComponent<S extends BaseServiceComponent, B extends BoundService.LocalBinder>
        extends BoundService<S, B> {

    @Override
    public void onCreate() {

        super.onCreate();

        EventBus2.register(this);
    }

    @Override
    public void onDestroy() {

        // Unregister before super.onDestroy, mirroring the registration done after super.onCreate.
        EventBus2.unregister(this);

        super.onDestroy();
    }
}
