package unnamed;

/**
 * Adds no members to ScreenView; it only gives the chat presenter its own type.
 */
public interface ChatPresenterComponent extends ScreenView {
}
