// Stand-in for the analytics client's set-user-id task (run through AnalyticsClient.runOnLogThread), whose SDK is
// not served: it stores the user id on the client.
package unnamed;

public final class SetUserIdTask implements Runnable {
    private final AnalyticsClient client;
    private final String userId;

    public SetUserIdTask(AnalyticsClient owner, AnalyticsClient client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
