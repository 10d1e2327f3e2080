package unnamed;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.rx.CollectionChange;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Basic repo class with common operations
 */
public abstract class RealmRepository<T extends RealmObject & Identifiable> {
  /**
   * Holds the change subscription. Cleared by close().
   */
  protected final CompositeDisposable disposables = new CompositeDisposable();
  protected Realm realm;
  private RealmResults<T> items;
  private Class<T> modelClass;

  /**
   * isListening() is called from this constructor, so an override runs before the subclass's own
   * fields are assigned and must not depend on them.
   */
  public RealmRepository(Realm realm) {
    this.realm = realm;

    if (isListening()) {
      // listen to changes in this class
      items = query().findAll();

      // subscribe to the changes, the first time we get null change set
      disposables.add(items.asChangesetObservable().subscribe(change -> onChange(change), e -> onError(e)));
    }
  }

  /**
   * Creates the repository without listening to changes
   */
  public RealmRepository(Realm realm, byte noListener) {
    // The byte argument only selects this constructor. items stays null and nothing is subscribed.
    this.realm = realm;
  }

  /**
   * Releases the results listener, the subscriptions and the realm
   */
  public void close() {
    // clean realm results if any
    try {
      // Each step has its own try, so a failure in one does not skip the rest. The results
      // listener and subscriptions are released before the realm is closed.
      if (items != null) {
        items.removeAllChangeListeners();
      }
    } catch (Throwable ignored) {
    }
    // un-subscribe if subscribed
    try {
      disposables.dispose();
    } catch (Throwable ignored) {
    }
    // close realm
    try {
      if (realm != null && !realm.isClosed()) {
        realm.close();
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Get all records, use with care, {@link #query()} is recommended
   */
  public final List<T> findAll() {
    if (realm == null || realm.isClosed()) {
      // realm is closed, nothing to return
      return new ArrayList<>();
    }
    // Unlike findAllUnmanaged, the query results are returned without passing through realm.b.
    return query().findAll();
  }

  public final List<T> findAllUnmanaged() {
    if (realm == null || realm.isClosed()) {
      // realm is closed, nothing to return
      return new ArrayList<>();
    }
    final RealmResults<T> results = query().findAll();
    return realm.copyFromRealm(results);
  }

  public T save(T object) {
    if (realm == null || realm.isClosed()) {
      // realm is closed, return the object as it is
      return object;
    }
    // A transaction is begun and committed only when none is open. A call made inside the caller's
    // transaction joins it and leaves the commit to the caller.
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.beginTransaction();
    }
    final T saved = realm.copyToRealmOrUpdate(object);
    if (!wasInTransaction) {
      realm.commitTransaction();
    }
    return saved;
  }

  public List<T> saveAll(List<T> objects) {
    if (realm == null || realm.isClosed()) {
      // realm is closed, return the objects as they are
      return objects;
    }
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.beginTransaction();
    }
    List<T> saved = realm.copyToRealmOrUpdate(objects);
    if (!wasInTransaction) {
      realm.commitTransaction();
    }
    return saved;
  }

  /**
   * Stored objects whose key is not in the given list are deleted, and the rest are written. An
   * empty list deletes every stored record. The key match is a nested scan, stored count times
   * given count.
   */
  public synchronized List<T> replaceAll(List<T> objects) {
    if (realm == null || realm.isClosed()) {
      // realm is closed, return the objects as they are
      return objects;
    }
    // Read before the transaction begins.
    List<T> all = findAll();

    boolean wasInTransaction = isInTransaction();

    if (!wasInTransaction) {
      realm.beginTransaction();
    }

    try {
      boolean needsDeletion;
      Identifiable identifiable1, identifiable2;
      for (T myObject : all) {
        identifiable1 = myObject;
        needsDeletion = true;
        // if the object exists in the given list, we won't delete it
        for (T services : objects) {
          identifiable2 = services;
          if (identifiable1.getIdentifier().equals(identifiable2.getIdentifier())) {
            needsDeletion = false;
            break;
          }
        }
        if (needsDeletion) {
          myObject.deleteFromRealm();
        }
      }

      // save them
      List<T> saved = realm.copyToRealmOrUpdate(objects);

      if (!wasInTransaction) {
        realm.commitTransaction();
      }

      return saved;
    } catch (RuntimeException e) {
      if (!wasInTransaction && realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      throw e;
    }
  }

  public void deleteByKey(Object key) {
    if (realm == null || realm.isClosed()) {
      return;
    }
    final T item = findByKey(key);
    if (item != null) {
      boolean wasInTransaction = isInTransaction();
      if (!wasInTransaction) {
        realm.beginTransaction();
      }
      item.deleteFromRealm();
      if (!wasInTransaction) {
        realm.commitTransaction();
      }
    }
  }

  public final void deleteAll() {
    if (realm == null || realm.isClosed()) {
      return;
    }
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.beginTransaction();
    }
    realm.delete(getModelClass());
    if (!wasInTransaction) {
      realm.commitTransaction();
    }
  }

  public final long count() {
    if (realm == null || realm.isClosed()) {
      // -1 means the realm is null or the h() check holds. 0 is also returned when the query
      // throws.
      return -1;
    }
    try {
      return query().count();
    } catch (Throwable ignored) {
    }
    return 0;
  }

  public final boolean exists(Object key) {
    if (realm == null || realm.isClosed()) {
      return false;
    }
    return findByKey(key) != null;
  }

  /**
   * Only these key types build a query. Any other type, including null, returns null without
   * querying.
   */
  public T findByKey(Object key) {
    if (realm == null || realm.isClosed()) {
      return null;
    }
    RealmQuery<T> query = query();
    boolean found = true;

    if (key instanceof String) {
      query.equalTo(getPrimaryKey(), (String) key);
    } else if (key instanceof Byte) {
      query.equalTo(getPrimaryKey(), (Byte) key);
    } else if (key instanceof byte[]) {
      query.equalTo(getPrimaryKey(), (byte[]) key);
    } else if (key instanceof Short) {
      query.equalTo(getPrimaryKey(), (Short) key);
    } else if (key instanceof Integer) {
      query.equalTo(getPrimaryKey(), (Integer) key);
    } else if (key instanceof Long) {
      query.equalTo(getPrimaryKey(), (Long) key);
    } else if (key instanceof Double) {
      query.equalTo(getPrimaryKey(), (Double) key);
    } else if (key instanceof Float) {
      query.equalTo(getPrimaryKey(), (Float) key);
    } else if (key instanceof Boolean) {
      query.equalTo(getPrimaryKey(), (Boolean) key);
    } else if (key instanceof Date) {
      query.equalTo(getPrimaryKey(), (Date) key);
    } else {
      found = false;
    }

    if (found) {
      return query.findFirst();
    }

    return null;
  }

  public T findAndCopy(Object key) {
    if (realm == null || realm.isClosed()) {
      return null;
    }
    final T managedItem = findByKey(key);
    if (managedItem == null) {
      return null;
    }
    // null when the key matches nothing. Otherwise the result of realm.c on the found object.
    return realm.copyFromRealm(managedItem);
  }

  /**
   * Synchronized on this repository, not on the realm, so other repositories sharing the realm do
   * not wait on it.
   */
  public final synchronized void beginTransaction() {
    realm.beginTransaction();
  }

  public final synchronized boolean isInTransaction() {
    // check for nested transactions
    return realm.isInTransaction();
  }

  public final synchronized void commitTransaction() {
    realm.commitTransaction();
  }

  /**
   * Hands the object to the realm and returns the realm's copy of it
   *
   * @param object the object to hand to the realm
   * @return the copy returned by the realm
   * @throws IllegalStateException if the {@code realm} is {@code null} or closed
   */
  protected T copyToRealmOrUpdate(T object) {
    // Throws rather than returning the input, unlike save, which hands the object back unchanged.
    if (realm == null) {
      // this should never happen
      throw new IllegalStateException("realm == null, object: " + object.getClass());
    }
    if (realm.isClosed()) {
      throw new IllegalStateException("realm is closed, object: " + object.getClass());
    }
    // Written as save writes it; the realm's detached copy (as in findAndCopy) is returned.
    return realm.copyFromRealm(save(object));
  }

  protected final List<T> toUnmanagedList(RealmResults<T> results) {
    if (realm == null) {
      // this should never happen
      throw new IllegalStateException("realm == null");
    }
    if (realm.isClosed()) {
      throw new IllegalStateException("realm is closed");
    }
    return realm.copyFromRealm(results);
  }

  /**
   * Prepares for a query on {@code T} and returns a {@link RealmQuery}. You can now perform queries
   * on the created repository.
   *
   * @return a builder that allows you to construct queries in a more compact way.
   */
  protected final RealmQuery<T> query() {
    return realm.where(getModelClass());
  }

  private Class<T> getModelClass() {
    // if we haven't determined the class yet
    if (modelClass == null) {
      try {
        // Class.toString gives "class unnamed.LocalLocation", and splitting on the space at index 1
        // gives "unnamed.LocalLocation". This works only when the direct superclass has a concrete type
        // argument. On failure the exception is swallowed, modelClass stays null, and the lookup
        // is retried on the next call.
        modelClass = (Class<T>) Class.forName(
            ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]
                .toString()
                .split(" ")[1]);
      } catch (Exception ignored) {
      }
    }
    return modelClass;
  }

  /**
   * Change listener for the {@link #items} dataset
   */
  private void onChange(CollectionChange realmChange) throws Exception {
    // The first emission carries a null change set and is skipped, so onDataChanged fires only for
    // real changes.
    if (realmChange.getChangeset() == null) {
      return;
    }
    onDataChanged();
  }

  private static void onError(Throwable throwable) throws Exception {
    // errors are ignored
  }

  protected abstract String getPrimaryKey();

  /**
   * This is called when this repository object is created. If you override this method and return
   * true then {@link #onDataChanged()} will be called whenever the underlying data is changed
   *
   * @return true to get updates, otherwise false
   */
  protected boolean isListening() {
    // false by default, so no listener is set up unless a subclass opts in.
    return false;
  }

  /**
   * Callback when the data changes
   */
  protected void onDataChanged() {
  }
}
