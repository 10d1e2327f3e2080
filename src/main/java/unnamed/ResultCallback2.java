package unnamed;

/**
 * onTimedResult carries a timeout value alongside success and status.
 */
public interface ResultCallback2 {
    void onResult(boolean success, int status);

    void onTimedResult(boolean success, long timeout, int status);
}
