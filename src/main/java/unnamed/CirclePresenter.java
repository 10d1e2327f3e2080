/*
 * Base presenter that reads the current circle from MemberStore to give a title and a circle id,
 * and resolves addresses for lists of location models off the main thread. saveItems rejects
 * managed Realm objects, sends each item through AddressGeocoder on the io scheduler, gathers the
 * results into one list and passes it to onPairsLoaded on the main thread. On failure the
 * unresolved input list goes to onLocationsLoaded. Each subscription is registered through
 * addDisposable.
 */
package unnamed;

import android.util.Pair;

import io.realm.RealmObject;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CirclePresenter<T extends ScreenView> extends ErrorHandlingPresenter<T> implements
    ActivityComponent {

  protected final MemberStore source;
  protected final AddressGeocoder locator;

  /**
   * Leaves locator null, so saveItems must not be used on presenters built this way.
   */
  protected CirclePresenter(MemberStore source, T view) {
    this(null, source, view);
  }

  protected CirclePresenter(AddressGeocoder locator2, MemberStore source, T view) {
    super(view);
    this.locator = locator2;
    this.source = source;
    addRepository(source);
  }

  @Override public final String getTitle() {
    Circle2 roomId = getSelectedMember();
    if (roomId == null) {
      return null;
    }
    return roomId.getTitle();
  }

  @Override
  public <LA extends HasAddressModel> Disposable saveItems(final List<LA> locations) {
    for (final LA location : locations) {
      if (((RealmObject) location).isManaged()) {
        throw new RuntimeException("LocationAddress must be unmanaged");
      }
    }
    Disposable disposable = Observable.fromIterable(locations)
        .subscribeOn(Schedulers.io())
        .filter(CirclePresenter::isNotNull)
        .flatMap(locator::getLocationAddress)
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .toObservable()
        .subscribe(this::onPairsLoaded, t -> onLoadError(locations, t));

    addDisposable(disposable);
    return disposable;
  }

  /**
   * The throwable is dropped; only the original, unresolved list is passed on.
   */
  private void onLoadError(List locations, Throwable ex) throws Exception {
    onLocationsLoaded(locations);
  }

  // If you want to handle location resolution error - override this method.
  // It will be called if some error occurs while resolving locations.
  protected <LA extends HasAddressModel> void onLocationsLoaded(List<LA> locations) {
    // do nothing
  }

  // If you want to handle location resolution - just override this method. It will be called if all
  // locations
  // were successfully resolved
  protected <LA extends HasAddressModel> void onPairsLoaded(
      List<Pair<LA, String>> pairs) {
    // do nothing
  }

  /**
   * Returns -1 when there is no current circle or reading it fails.
   */
  protected int getRoomId() {
    Circle2 roomId = getSelectedMember();
    if (roomId == null) {
      return -1;
    }
    return roomId.getCircleId();
  }

  /**
   * Any exception from getCurrentCircle is swallowed and reported as null, the same as no circle.
   */
  protected Circle2 getSelectedMember() {
    try {
      return source.getCurrentCircle();
    }catch (Exception ignored){}
    return null;
  }

  private static boolean isNotNull(HasAddressModel model) throws Exception {
    return model != null;
  }
}
