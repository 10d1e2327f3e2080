package unnamed;

/**
 * A stored object with an identifier of its own. RealmRepository compares identifiers to tell
 * which stored objects a new list still holds.
 */
public interface Identifiable<K> {
    K getIdentifier();
}
