// Stand-in for the analytics client's set-user-id task (run through on.a(Runnable)), whose SDK is
// not served: it stores the user id on the client.
package unnamed;

public final class on$9 implements Runnable {
    private final on client;
    private final String userId;

    public on$9(on owner, on client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
