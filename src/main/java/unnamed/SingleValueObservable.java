package unnamed;

import android.content.Context;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Base for loaders that produce one value synchronously inside subscribe. Subclasses implement
 * load, which may throw.
 */
public abstract class SingleValueObservable<T> implements ObservableOnSubscribe<T> {

    protected PackageQuery packageChecker;

    protected SingleValueObservable(Context context) {
        this.packageChecker = new PackageQuery(context);
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) throws Exception {
        try {
            T val = load();

            // Nothing is passed to a disposed emitter. A value or failure that arrives after
            // disposal is dropped.
            if (!emitter.isDisposed()) {
                emitter.onNext(val);
                emitter.onComplete();
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }
    }

    protected abstract T load() throws Throwable;
}
