package unnamed;

/**
 * Adds no members to BaseView; it only gives the chat presenter its own type.
 */
public interface ChatPresenterComponent extends BaseView {
}
