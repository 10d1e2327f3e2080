// Stand-in for the camera library's operation executor (Fotoapparat 2, which is not served): camera
// operations run one at a time, in order, on one background thread.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CameraExecutor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread cameraThread = new Thread(task, "camera");
        cameraThread.setDaemon(true);
        return cameraThread;
    });
    private final List<Future<?>> cancellable = new ArrayList<>();

    public <T> Future<T> execute(Operation<T> operation) {
        Future<T> future = thread.submit(operation.task);
        if (operation.cancellable) {
            synchronized (cancellable) {
                cancellable.removeIf(Future::isDone);
                cancellable.add(future);
            }
        }
        return future;
    }

    /** Drops the cancellable operations that have not run yet. */
    void cancelPending() {
        synchronized (cancellable) {
            for (Future<?> future : cancellable) {
                future.cancel(false);
            }
            cancellable.clear();
        }
    }

    public static final class Operation<T> {
        final boolean cancellable;
        final Callable<T> task;

        public Operation(boolean cancellable, Callable<T> task) {
            this.cancellable = cancellable;
            this.task = task;
        }
    }
}
