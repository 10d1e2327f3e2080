/*
 * Static registry that objects add themselves to and remove themselves from, shared by all
 * threads.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps the app's running services that have registered themselves. */
public final class RunningServices {

    /**
     * A HashSet, so registering an object twice keeps one entry; removal matches by equals.
     */
    private static final Set<Object> registered = Collections.synchronizedSet(new HashSet<>());

    private RunningServices() {
    }

    public static void register(Object subscriber) {
        registered.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        registered.remove(subscriber);
    }
}
