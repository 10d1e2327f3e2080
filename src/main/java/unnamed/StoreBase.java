/*
 * Holds the KeyValueStore that subclasses such as MirrorKeyStore read and write through.
 */
package unnamed;

public abstract class StoreBase {
  protected final KeyValueStore store;

  protected StoreBase(KeyValueStore keyValueStore) {
    store = keyValueStore;
  }
}
