package unnamed;

/**
 * getSelectedIndex returns the last index of the user profile.
 */
public interface IndexedScreen extends ActivityComponent {
    int getSelectedIndex();
}
