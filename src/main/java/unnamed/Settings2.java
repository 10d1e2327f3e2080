package unnamed;

/**
 * Process-wide singleton. Its volatile fields make each write visible to reads on other threads.
 */
public final class Settings2 {
    protected static Settings2 instance = new Settings2();
    private volatile boolean enabled = true;
    private volatile int interval = 4;

    private Settings2() {
    }

    public static Settings2 getInstance() {
        return instance;
    }

}
