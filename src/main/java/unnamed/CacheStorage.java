package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Key-value storage backed by LocalStorage */
@Singleton
public final class CacheStorage implements KeyValueStore {

  /** Stores a string value under key */
  @Override
  public final void put(String key, String value) {
    LocalStorage.put(key, value);
  }

  /** Stores an int value under key */
  @Override
  public final void putInt(String key, int value) {
    // Numbers and booleans are stored boxed, so reading one back through get needs the matching
    // wrapper type.
    LocalStorage.put(key, Integer.valueOf(value));
  }

  /** Stores a long value under key */
  @Override
  public final void putLong(String key, long value) {
    LocalStorage.put(key, Long.valueOf(value));
  }

  /** Stores a double value under key */
  @Override
  public final void putDouble(String key, double value) {
    LocalStorage.put(key, Double.valueOf(value));
  }

  /** Stores a boolean value under key */
  @Override
  public final void putBoolean(String key, boolean value) {
    LocalStorage.put(key, Boolean.valueOf(value));
  }

  /** Retrieve the value stored under key, falling back to defValue */
  @Override
  public final <T> T getOrDefault(String key, T defValue) {
    // The caller picks T; a stored value of another type fails only when the caller uses the
    // result.
    return LocalStorage.get(key, defValue);
  }

  /** Retrieve the value stored under key */
  @Override
  public final <T> T get(String key) {
    return LocalStorage.get(key);
  }

  /** Remove the value stored under key */
  @Override
  public final void remove(String key) {
    // Delete removes the key entirely, unlike storing an empty string under it.
    LocalStorage.delete(key);
  }

  @Inject
 public CacheStorage() {
  }
}
