/*
 * Fixes SocketResponse's payload type to Void, for replies whose data field carries nothing.
 */
package unnamed;

public class VoidSocketResponse extends SocketResponse<Void> {

}
