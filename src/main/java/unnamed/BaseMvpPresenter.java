/*
 * Base presenter that holds its view and collects the RxJava subscriptions and repositories it
 * opens, releasing them all in destroy. The other lifecycle methods do nothing by default.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpPresenter<T extends PresenterCallback> implements PresenterLifecycle {
    /**
     * Disposed in destroy; RxJava's CompositeDisposable disposes at once anything added to it
     * after that.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    public final T view;
    private final List<RealmRepository> repositories = new ArrayList<>();

    protected BaseMvpPresenter(T view) {
        this.view = view;
    }


    /**
     * Errors are handed back to the view through onError.
     */
    public void onError(Throwable throwable) {
        view.onError(throwable);
    }


    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The repository is closed in destroy, together with this presenter.
     */
    protected final void addRepository(RealmRepository repository) {
        repositories.add(repository);
    }


    @Override
    public void destroy() {
        disposables.dispose();
        // Each registered repository is closed. The list is then cleared so a second destroy does
        // not close them again.
        for (RealmRepository repository : repositories) {
            repository.close();
        }
        repositories.clear();
    }

    @Override
    public void onCreate(Bundle state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


}
