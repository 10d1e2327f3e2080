package unnamed;

/**
 * getSelectedIndex returns the index of the user's map mode.
 */
public interface IndexedScreen extends ActivityComponent {
    int getSelectedIndex();
}
