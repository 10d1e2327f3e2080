/*
 * Callback for a typing event carrying an id, an integer state and text.
 */
package unnamed;

public interface TypingListener {
   void onTyping(String id, int state, String text);
}
