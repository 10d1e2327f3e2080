package unnamed;

/**
 * Placeholder screen of a feature the account doesn't have; it shows its type's texts.
 */
public interface MainEmptyView extends ScreenView {
}
