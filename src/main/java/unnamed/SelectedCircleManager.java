package unnamed;

import io.realm.ObjectChangeSet;
import io.realm.RealmObject;
import io.realm.rx.ObjectChange;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Singleton holding the selected Circle2, loaded through a MemberStore using the id in
 * CircleSelectionPreferences. Each selection change is published as a CircleChange on selectionChanges.
 */
@Singleton public final class SelectedCircleManager {
  /** Event emitted when the selection changes for a {@link Circle2} */
  public final PublishSubject<CircleChange> selectionChanges = PublishSubject.create();
  /** To manage RxJava subscriptions */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final CircleSelectionPreferences preferences;
  public boolean initialized = false;
  public Circle2 selected;
  private Disposable selectionSubscription;

  @Inject SelectedCircleManager(CircleSelectionPreferences preferences) {
    this.preferences = preferences;
  }

  /**
   * Returns the selected {@link Circle2} to be used on the user interface
   *
   * @return {@link Circle2}
   */
  public final Circle2 getSelectedCircle(MemberStore store) throws Exception {
    boolean valid = false;
    // Any exception in the check counts as invalid and leads to a refresh.
    try {
      // the selected circle must still be valid and its realm open
      if (selected != null && RealmObject.isValid(selected)
          && selected.getRealm() != null
          && !selected.getRealm().isClosed()) {
        valid = true;
      }
    } catch (Exception ignored) {
    }

    // if there is no selected circle, or it's invalid
    if (!valid) {
      refresh(store);
    }

    // Throws rather than returning null, including when the preferences say no circle is selected.
    if (selected == null) {
      // not found
      throw new NullPointerException("selectedCircle == null");
    }

    return selected;
  }

  private void emit(int changeReason) {
    selectionChanges.onNext(new CircleChange(selected, changeReason));
  }

  /**
   * Reloads the selected circle from the preferences, you might want to call this when the user
   * updates a circle
   */
  public final void refresh(MemberStore store) {
    selectFromPreferences(ChangeReason.INITIAL, store);
  }

  /**
   * When the stored id matches no circle, the first circle in the store is selected and written
   * back to the preferences. An INITIAL reason becomes CHANGED, so listeners see that the
   * selection differs from the stored one. Nothing is emitted when no circle ends up selected.
   */
  public final void selectFromPreferences(int reason, MemberStore store) {
    // if the actual selected circle is not set
    if (!preferences.hasSelectedCircle()) {
      selected = null;
      return;
    }

    Circle2 circle =
        store.findByKey(preferences.getSelectedCircleId());

    if (circle == null) {
      // the preferences are wrong, cannot find the circle
      final List<Circle2> circleList = store.findAll();

      if (!circleList.isEmpty()) { // if user has at least one circle
        circle = circleList.get(0);
        if (reason == ChangeReason.INITIAL) {
          reason = ChangeReason.CHANGED;
        }
        // can be null
        if (circle != null) {
          // update the preference
          preferences.setSelectedCircleId(circle.getCircleId());
        }
      }
    }

    // Runs even for a null circle, so the previous subscription and selection are released.
    setSelected(circle, store); // set the selected circle

    if (circle == null) {
      return;
    }

    emit(reason);
  }

  private void setSelected(Circle2 circle, MemberStore store) {
    // Failures while releasing the old selection are swallowed, and selected is left null.
    try {
      if (selectionSubscription != null) {
        if (!selectionSubscription.isDisposed()) {
          selectionSubscription.dispose();
        }
        selectionSubscription = null;
      }
      if (selected != null) {
        selected.removeAllChangeListeners();
        selected = null;
      }
    } catch (Exception ignored) {
      // something happens with the closed realm
      selected = null;
    }

    if (circle == null) {
      return;
    }

    selected = circle;
    selectionSubscription = selected.<Circle2>asChangesetObservable().subscribe(
        event -> onCircleChanged(store, event), e -> onError(e));
  }

  /**
   * A change set where isDeleted() holds leads to a reselect from the preferences with CLEARED.
   * Otherwise UPDATED is emitted only when getChangedFields() is non-empty.
   */
  private void onCircleChanged(MemberStore store, ObjectChange<Circle2> event) throws Exception {
    final ObjectChangeSet changeSet = event.getChangeset();
    if (changeSet == null) {
      // initial notification, skip it
      return;
    }
    if (changeSet.isDeleted()) {
      // deleted
      selected = null;
      selectFromPreferences(ChangeReason.CLEARED, store);
    } else {
      if (changeSet.getChangedFields().length > 0) {
        emit(ChangeReason.UPDATED);
      }
    }
  }

  private static void onError(Throwable throwable) throws Exception {
  }

  public static final class ChangeReason {
    public static final int INITIAL = 1;
    public static final int CLEARED = 2;
    public static final int CHANGED = 3;
    public static final int UPDATED = 4;
    /**
     * values() returns a clone, so callers cannot alter this array.
     */
    private static final int[] VALUES = { INITIAL, CLEARED, CHANGED, UPDATED };

    public static int[] values() {
      return VALUES.clone();
    }

    protected ChangeReason() {
    }
  }

  public static final class CircleChange {
    public final Circle2 circle;
    /** This id will still represent the old selected circle id */
    private final int circleId;
    /** Represents the reason for the change, useful for the {@link ChangeReason#INITIAL} load */
    public final int reason;

    /**
     * circle must not be null, because its id is read here.
     */
    public CircleChange(Circle2 circle, int reason) {
      this.circle = circle;
      this.circleId = circle.getCircleId();
      this.reason = reason;
    }
  }
}
