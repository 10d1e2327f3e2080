/*
 * Contract for reacting to an item picked by position and for reloading.
 */
package unnamed;

public interface ItemActionsPresenter extends ActivityComponent {
    void onItemSelected(int position);
    void refresh();
}
