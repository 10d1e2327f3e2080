/*
 * Callback that reports whether real-time location was activated.
 */
package unnamed;

public interface LocationResponseListener {
    void OnSocketRealTimeLocationResponse(boolean isActivated);
}
