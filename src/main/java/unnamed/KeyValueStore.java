/*
 * CacheStorage implements this by handing each call to LocalStorage; the typed put methods box
 * primitives, and the generic getters return the stored object as the caller's type.
 */
package unnamed;

/** A key-value storage */
public interface KeyValueStore {
	
	public abstract void put(String key, String value);
	public abstract void putInt(String key, int value);
	public abstract void putLong(String key, long value);
	public abstract void putDouble(String key, double value);
	public abstract void putBoolean(String key, boolean value);
	public abstract <T> T getOrDefault(String key, T defValue);
	public abstract <T> T get(String key);
	public abstract void remove(String key);
}
