/*
 * Contract for a presenter lifecycle that also exposes a status text and a connected flag.
 */
package unnamed;

public interface ConnectionState extends PresenterLifecycle {

    String getStatusText();

    boolean isConnected();

}
