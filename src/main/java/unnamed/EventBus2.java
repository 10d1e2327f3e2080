package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps the app's running services that have registered themselves. */
public final class EventBus2 {

    private static final Set<Object> registered = Collections.synchronizedSet(new HashSet<>());

    private EventBus2() {
    }

    public static void register(Object subscriber) {
        registered.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        registered.remove(subscriber);
    }
}
