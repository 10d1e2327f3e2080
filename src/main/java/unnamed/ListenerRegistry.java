/*
 * Contract for adding and removing ChatMessage instances as listeners.
 */
package unnamed;

public interface ListenerRegistry {
	void addListener(ChatMessage messageListener);

	void removeListener(ChatMessage messageListener);
}
