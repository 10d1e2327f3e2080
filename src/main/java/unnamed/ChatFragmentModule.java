/*
 * ActivityComponent for the chat screen with one extra int accessor, getRoomId.
 */
package unnamed;

public interface ChatFragmentModule extends ActivityComponent {

    int getRoomId();
}
