/*
 * Reply with no payload, whose getData always throws IllegalStateException instead of returning
 * anything.
 */
package unnamed;

public final class EmptyRestResponse extends RestResponse {

	@Override
	public final Object getData() {
		throw new IllegalStateException("Get data from empty rest response");
	}
}
