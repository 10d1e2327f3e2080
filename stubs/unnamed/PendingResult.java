// Stand-in for the camera library's pending result (Fotoapparat 2, which is not served): the value
// of a camera operation, handed to a callback on the main thread once it is there.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PendingResult<T> {
    private final Future<T> future;
    private final Logger logger;

    PendingResult(Future<T> future, Logger logger) {
        this.future = future;
        this.logger = logger;
    }

    /** A failed or cancelled operation calls nothing back. */
    public void whenAvailable(Selector<T, VoidResult> callback) {
        logger.log();
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = future.get();
                mainThread.post(() -> callback.select(value));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException | CancellationException e) {
                Log.w("Camera", "The camera operation failed", e);
            }
        }, "camera-result").start();
    }
}
