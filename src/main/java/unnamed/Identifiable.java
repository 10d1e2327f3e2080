package unnamed;

/**
 * A stored model with a key. Models name it getKey or getIdentifier; each gives one of the two.
 */
public interface Identifiable<K> {
  default K getKey() {
    return getIdentifier();
  }

  default K getIdentifier() {
    return getKey();
  }
}
