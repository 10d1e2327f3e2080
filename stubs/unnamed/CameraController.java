// Stand-in for the camera library's camera (Fotoapparat 2, which is not served): opens Android's
// camera on the selected lens with the configuration, shows its preview in the CameraView, and
// runs every camera operation on its executor.
package unnamed;

import android.content.Context;
import android.util.Log;

import io.fotoapparat.view.CameraView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CameraController {
    public final CameraHardware hardware;
    public final CameraExecutor executor = new CameraExecutor();
    public final Logger logger = new Logger();

    // Read and written on the executor's thread only.
    Selector lensSelector;
    CameraConfiguration configuration;
    boolean started;

    /**
     * CameraView always center-crops, the one scale type there is. The last argument is the unused
     * marker of the library's default-arguments constructor.
     */
    public CameraController(Context context, CameraView view, Selector lensSelector, ScaleType scaleType,
            CameraConfiguration configuration, byte unused) {
        this.hardware = new CameraHardware(context, view);
        this.lensSelector = lensSelector;
        this.configuration = configuration;
    }

    public void start() {
        logger.log();
        executor.execute(new CameraExecutor.Operation<>(false, () -> {
            started = true;
            hardware.open(lensSelector, configuration);
            return null;
        }));
    }

    public void stop() {
        logger.log();
        executor.cancelPending();
        executor.execute(new CameraExecutor.Operation<>(false, () -> {
            started = false;
            hardware.close();
            return null;
        }));
    }

    /**
     * The flash state once the operations queued before this call have run, on the main thread;
     * with no camera open it completes without one.
     */
    public Observable<FlashState> flashModeStream() {
        Future<FlashState> state = executor.execute(new CameraExecutor.Operation<>(true, hardware::flashState));
        return Observable.<FlashState>create(emitter -> {
            try {
                FlashState flashState = state.get();
                if (flashState != null) {
                    emitter.onNext(flashState);
                }
            } catch (ExecutionException | CancellationException e) {
                Log.w("Camera", "No flash state", e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
