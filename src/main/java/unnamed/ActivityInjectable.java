package unnamed;

/**
 * Adds no members to ActivityComponent2.
 */
public interface ActivityInjectable extends ActivityComponent2 {
}
