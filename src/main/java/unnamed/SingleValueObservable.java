package unnamed;

import android.content.Context;

/**
 * Base for loaders that produce one value synchronously inside subscribe. Subclasses implement
 * load, which may throw.
 */
public abstract class SingleValueObservable<T> implements did<T> {

    protected PackageQuery packageChecker;

    protected SingleValueObservable(Context context) {
        this.packageChecker = new PackageQuery(context);
    }

    @Override
    public final void subscribe(dic<T> emitter) throws Exception {
        try {
            T val = load();

            // Nothing is passed to a disposed emitter. A value or failure that arrives after
            // disposal is dropped.
            if (!emitter.isDisposed()) {
                emitter.a(val);
                emitter.a();
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.a(t);
            }
        }
    }

    protected abstract T load() throws Throwable;
}
