/*
 * Timber DebugTree subclass that holds a separate string slot for each thread.
 */
package unnamed;

import timber.log.Timber;

public final class StringThreadLocalHolder extends Timber.DebugTree {
   private final ThreadLocal<String> value = new ThreadLocal<>();
}
