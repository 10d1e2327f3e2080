package unnamed;

/**
 * Registered with a LocaleDelegate, which keeps its listeners for a locale change.
 */
public interface LocaleChangeListener {
}
