package unnamed;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Basic repo class with common operations
 */
public abstract class RealmRepository<T extends duk & Identifiable> {
  /**
   * Holds the change subscription. Cleared by close().
   */
  protected final CompositeDisposable disposables = new CompositeDisposable();
  protected duc realm;
  private duo<T> items;
  private Class<T> modelClass;

  /**
   * isListening() is called from this constructor, so an override runs before the subclass's own
   * fields are assigned and must not depend on them.
   */
  public RealmRepository(duc realm) {
    this.realm = realm;

    if (isListening()) {
      // listen to changes in this class
      items = query().e();

      // subscribe to the changes, the first time we get null change set
      disposables.a(items.d().subscribe(change -> onChange(change), e -> onError(e)));
    }
  }

  /**
   * Creates the repository without listening to changes
   */
  public RealmRepository(duc realm, byte noListener) {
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
        items.a(null, false);
        items.e.c();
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
      if (realm != null && !realm.h()) {
        realm.close();
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Get all records, use with care, {@link #query()} is recommended
   */
  public final List<T> findAll() {
    if (realm == null || realm.h()) {
      // realm is closed, nothing to return
      return new ArrayList<>();
    }
    // Unlike findAllUnmanaged, the query results are returned without passing through realm.b.
    return query().e();
  }

  public final List<T> findAllUnmanaged() {
    if (realm == null || realm.h()) {
      // realm is closed, nothing to return
      return new ArrayList<>();
    }
    final duo<T> results = query().e();
    return realm.b(results);
  }

  public T save(T object) {
    if (realm == null || realm.h()) {
      // realm is closed, return the object as it is
      return object;
    }
    // A transaction is begun and committed only when none is open. A call made inside the caller's
    // transaction joins it and leaves the commit to the caller.
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.b();
    }
    final T saved = realm.b(object);
    if (!wasInTransaction) {
      realm.c();
    }
    return saved;
  }

  public List<T> saveAll(List<T> objects) {
    if (realm == null || realm.h()) {
      // realm is closed, return the objects as they are
      return objects;
    }
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.b();
    }
    List<T> saved = realm.a(objects);
    if (!wasInTransaction) {
      realm.c();
    }
    return saved;
  }

  /**
   * Stored objects whose key is not in the given list are deleted, and the rest are written. An
   * empty list deletes every stored record. The key match is a nested scan, stored count times
   * given count.
   */
  public synchronized List<T> replaceAll(List<T> objects) {
    if (realm == null || realm.h()) {
      // realm is closed, return the objects as they are
      return objects;
    }
    // Read before the transaction begins.
    List<T> all = findAll();

    boolean wasInTransaction = isInTransaction();

    if (!wasInTransaction) {
      realm.b();
    }

    boolean needsDeletion;
    Identifiable identifiable1, identifiable2;
    for (T myObject : all) {
      identifiable1 = myObject;
      needsDeletion = true;
      // if the object exists in the given list, we won't delete it
      for (T services : objects) {
        identifiable2 = services;
        if (identifiable1.getKey().equals(identifiable2.getKey())) {
          needsDeletion = false;
          break;
        }
      }
      if (needsDeletion) {
        myObject.J();
      }
    }

    // save them
    List<T> saved = realm.a(objects);

    if (!wasInTransaction) {
      realm.c();
    }

    return saved;
  }

  public void deleteByKey(Object key) {
    if (realm == null || realm.h()) {
      return;
    }
    final T item = findByKey(key);
    if (item != null) {
      boolean wasInTransaction = isInTransaction();
      if (!wasInTransaction) {
        realm.b();
      }
      item.J();
      if (!wasInTransaction) {
        realm.c();
      }
    }
  }

  public final void deleteAll() {
    if (realm == null || realm.h()) {
      return;
    }
    boolean wasInTransaction = isInTransaction();
    if (!wasInTransaction) {
      realm.b();
    }
    realm.b(getModelClass());
    if (!wasInTransaction) {
      realm.c();
    }
  }

  public final long count() {
    if (realm == null || realm.h()) {
      // -1 means the realm is null or the h() check holds. 0 is also returned when the query
      // throws.
      return -1;
    }
    try {
      return query().d();
    } catch (Throwable ignored) {
    }
    return 0;
  }

  public final boolean exists(Object key) {
    if (realm == null || realm.h()) {
      return false;
    }
    return findByKey(key) != null;
  }

  /**
   * Only these key types build a query. Any other type, including null, returns null without
   * querying.
   */
  public T findByKey(Object key) {
    if (realm == null || realm.h()) {
      return null;
    }
    dun<T> query = query();
    boolean found = true;

    if (key instanceof String) {
      query.a(getPrimaryKey(), (String) key);
    } else if (key instanceof Byte) {
      query.a(getPrimaryKey(), (Byte) key);
    } else if (key instanceof byte[]) {
      query.a(getPrimaryKey(), (byte[]) key);
    } else if (key instanceof Short) {
      query.a(getPrimaryKey(), (Short) key);
    } else if (key instanceof Integer) {
      query.a(getPrimaryKey(), (Integer) key);
    } else if (key instanceof Long) {
      query.a(getPrimaryKey(), (Long) key);
    } else if (key instanceof Double) {
      query.a(getPrimaryKey(), (Double) key);
    } else if (key instanceof Float) {
      query.a(getPrimaryKey(), (Float) key);
    } else if (key instanceof Boolean) {
      query.a(getPrimaryKey(), (Boolean) key);
    } else if (key instanceof Date) {
      query.a(getPrimaryKey(), (Date) key);
    } else {
      found = false;
    }

    if (found) {
      return query.f();
    }

    return null;
  }

  public T findAndCopy(Object key) {
    if (realm == null || realm.h()) {
      return null;
    }
    final T managedItem = findByKey(key);
    if (managedItem == null) {
      return null;
    }
    // null when the key matches nothing. Otherwise the result of realm.c on the found object.
    return realm.c(managedItem);
  }

  /**
   * Synchronized on this repository, not on the realm, so other repositories sharing the realm do
   * not wait on it.
   */
  public final synchronized void beginTransaction() {
    realm.b();
  }

  public final synchronized boolean isInTransaction() {
    // check for nested transactions
    return realm.a();
  }

  public final synchronized void commitTransaction() {
    realm.c();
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
    if (realm.h()) {
      throw new IllegalStateException("realm is closed, object: " + object.getClass());
    }
    return realm.c(object);
  }

  protected final List<T> toUnmanagedList(duo<T> results) {
    if (realm == null) {
      // this should never happen
      throw new IllegalStateException("realm == null");
    }
    if (realm.h()) {
      throw new IllegalStateException("realm is closed");
    }
    return realm.b(results);
  }

  /**
   * Prepares for a query on {@code T} and returns a {@link dun}. You can now perform queries
   * on the created repository.
   *
   * @return a builder that allows you to construct queries in a more compact way.
   */
  protected final dun<T> query() {
    return realm.a(getModelClass());
  }

  private Class<T> getModelClass() {
    // if we haven't determined the class yet
    if (modelClass == null) {
      try {
        // Class.toString gives "class unnamed.Message", and splitting on the space at index 1
        // gives "unnamed.Message". This works only when the direct superclass has a concrete type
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
  private void onChange(dxu realmChange) throws Exception {
    // The first emission carries a null change set and is skipped, so onDataChanged fires only for
    // real changes.
    if (realmChange.a == null) {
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
