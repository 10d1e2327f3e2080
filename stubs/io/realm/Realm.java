// Stand-in for Realm (the mobile database): the native engine can't run on a JVM, so this keeps
// the stored models in memory, one store per configuration name. Writes need a transaction, a
// commit tells the change listeners, queries filter and sort what was stored. As in Realm, a
// thread gets one instance per store, counted: it closes when it has been closed as often as got.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * STORES maps a configuration path to a Store of per-class lists, listeners and a write lock, and
 * OPEN keeps each thread's instance per path. A transaction is that lock held by the current
 * thread; each write marks the store changed and raises its version, and a commit runs the
 * listeners only when something changed. Objects are copied in and out by reflection over
 * non-static, non-transient fields, with an identity map so that shared or cyclic links are copied
 * once; a matching primary key turns an insert into an update of the stored object.
 */
public class Realm extends BaseRealm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    static final class Store {
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final Map<Class<?>, Table> rowTables = new HashMap<>();
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        final ReentrantLock writeLock = new ReentrantLock();
        long version;
        boolean changed;
        /** The schema version of what is stored; -1 until a configuration first opens the store. */
        long schemaVersion = -1;
        int openInstances;
    }

    final Store store;
    private final RealmConfiguration configuration;
    private boolean closed;
    private int references = 1;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            this.store = STORES.computeIfAbsent(configuration.getPath(), name -> new Store());
            store.openInstances++;
        }
        schema.realm = this;
        migrateIfNeeded();
    }

    /**
     * A configuration newer than the stored schema runs its migration over the stored objects in
     * one transaction, or empties the store when it was built with deleteRealmIfMigrationNeeded.
     */
    private void migrateIfNeeded() {
        synchronized (store) {
            long stored = store.schemaVersion;
            long wanted = configuration.getSchemaVersion();
            // Stores live only as long as the process, so every run starts at -1 and takes the
            // configuration's version without migrating, where Realm reads the version saved in
            // its file.
            if (stored < 0 || stored == wanted) {
                store.schemaVersion = wanted;
                return;
            }
            if (wanted < stored) {
                close();
                throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + stored + ".");
            }
            if (configuration.getMigration() == null && !configuration.shouldDeleteRealmIfMigrationNeeded()) {
                close();
                throw new IllegalStateException("Migration is required due to the schema version going from " + stored + " to " + wanted + ".");
            }
            beginTransaction();
            try {
                if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(new DynamicRealm(this), stored, wanted);
                } else {
                    deleteAll();
                }
            } catch (RuntimeException e) {
                cancelTransaction();
                close();
                throw e;
            }
            store.schemaVersion = wanted;
            commitTransaction();
        }
    }

    /** How many instances are open on the store of a configuration. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            return store == null ? 0 : store.openInstances;
        }
    }

    /** Drops the store of a configuration; refused while an instance on it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            if (getGlobalInstanceCount(configuration) > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
            return STORES.remove(configuration.getPath()) != null;
        }
    }

    /**
     * The context is ignored here; only a default configuration is built, and only on the first
     * call.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return instance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return instance(configuration);
    }

    /** This thread's open instance on the configuration's store, counted once more, or a new one. */
    private static Realm instance(RealmConfiguration configuration) {
        Realm realm = OPEN.get().get(configuration.getPath());
        if (realm != null && !realm.closed) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration);
        OPEN.get().put(configuration.getPath(), realm);
        return realm;
    }

    @Override
    public String getPath() {
        return configuration.getPath();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        OPEN.get().remove(getPath(), this);
        synchronized (STORES) {
            store.openInstances--;
        }
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkWrite();
        boolean changed = store.changed;
        store.changed = false;
        store.writeLock.unlock();
        if (changed) {
            for (Runnable listener : store.listeners) {
                // Realm tells a listener on the looper thread it was added on, which for the app is
                // the main thread; a commit made on another thread reaches it there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (store.listeners.contains(listener)) {
                            listener.run();
                        }
                    });
                }
            }
        }
    }

    /** Ends the transaction; what it wrote stays (this store keeps no undo log). */
    public void cancelTransaction() {
        checkWrite();
        store.changed = false;
        store.writeLock.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key");
        }
        if (find(clazz, key, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newInstance(clazz);
        set(key, object, primaryKeyValue);
        add(object);
        return object;
    }

    /** The table the generated proxy of a class writes its columns to. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.rowTables.computeIfAbsent(clazz, c -> new Table(c.getSimpleName()));
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz, primaryKeyValue);
    }

    /**
     * Both acceptDefaultValue and excludeFields are ignored in this stub.
     */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkWrite();
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, List<String> excludeFields) {
        // rowIndex is a position in a fresh snapshot of the class's list, and excludeFields is
        // ignored.
        return (E) table(clazz).get((int) rowIndex);
    }

    /**
     * A null object fails here with a NullPointerException from getClass, unlike Realm, which
     * throws IllegalArgumentException for null.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        Field key = primaryKey(object.getClass());
        if (key != null && find(object.getClass(), key, get(key, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
        }
        return upsert(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // A class without a primary key is inserted again on every call here, unlike Realm, which
        // refuses to update such an object with IllegalArgumentException.
        return upsert(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> saved = new ArrayList<>();
        for (E object : objects) {
            saved.add(copyToRealmOrUpdate(object));
        }
        return saved;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        // Any object is copied here, managed or not, unlike Realm, which throws
        // IllegalArgumentException for an unmanaged or invalid one.
        return detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(detach(object, copies));
        }
        return list;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        List<RealmModel> table = store.tables.remove(clazz);
        if (table != null) {
            table.forEach(Realm::markDeleted);
            changed();
        }
    }

    public void deleteAll() {
        checkWrite();
        for (List<RealmModel> table : store.tables.values()) {
            table.forEach(Realm::markDeleted);
        }
        store.tables.clear();
        changed();
    }

    void remove(RealmModel model) {
        checkWrite();
        RealmModel object = model instanceof DynamicRealmObject ? ((DynamicRealmObject) model).object : model;
        List<RealmModel> table = store.tables.get(object.getClass());
        if (table != null && table.removeIf(o -> o == object)) {
            markDeleted(object);
            changed();
        }
    }

    /** A snapshot of the stored objects of a class, in insertion order. */
    List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = store.tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /**
     * Only closing is checked; the thread check that Realm makes on each access is done only by
     * BaseRealm.checkIfValid.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void changed() {
        store.changed = true;
        store.version++;
    }

    private void add(RealmModel object) {
        manage(object);
        store.tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        changed();
    }

    /** Binds a stored object to this instance, as Realm hands each instance its own objects. */
    void manage(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
    }

    private static void markDeleted(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).deleted = true;
        }
    }

    private boolean isStoredHere(Object object) {
        List<RealmModel> table = store.tables.get(object.getClass());
        return table != null && table.stream().anyMatch(o -> o == object);
    }

    private RealmModel find(Class<?> clazz, Field key, Object value) {
        for (RealmModel stored : table(clazz)) {
            if (sameValue(get(key, stored), value)) {
                return stored;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, Map<Object, Object> copies) {
        if (isStoredHere(object)) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        E target = key == null ? null : (E) find(clazz, key, get(key, object));
        boolean isNew = target == null;
        if (isNew) {
            target = (E) newInstance(clazz);
        }
        copies.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = upsert(value, copies);
            } else if (value instanceof List && RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(item instanceof RealmModel ? upsert(item, copies) : item);
                }
                value = new RealmList<>(this, items);
            }
            set(field, target, value);
        }
        if (isNew) {
            add((RealmModel) target);
        } else {
            changed();
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = detach(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> items = new RealmList<>();
                for (Object item : (List<?>) value) {
                    items.add(item instanceof RealmModel ? detach(item, copies) : item);
                }
                value = items;
            }
            set(field, copy, value);
        }
        return copy;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields marked with Realm's Ignore annotation are not skipped, so they are stored
                // and copied, unlike Realm, which leaves them out.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The stored classes, so that a DynamicRealm can find one by its schema name. */
    List<Class<?>> storedClasses() {
        return new ArrayList<>(store.tables.keySet());
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        return fields(clazz).stream().filter(f -> f.isAnnotationPresent(PrimaryKey.class)).findFirst().orElse(null);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static boolean sameValue(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        if (stored instanceof byte[] && value instanceof byte[]) {
            return Arrays.equals((byte[]) stored, (byte[]) value);
        }
        return Objects.equals(stored, value);
    }
}
