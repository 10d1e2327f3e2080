/*
 * Contract with a single method that supplies a ChatClient session.
 */
package unnamed;

public interface SessionProvider {
	ChatClient getSession();
}
