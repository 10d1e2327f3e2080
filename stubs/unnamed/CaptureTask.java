// Stand-in for the camera library's take-photo routine (Fotoapparat 2, which is not served).
package unnamed;

import java.util.concurrent.Callable;

public final class CaptureTask implements Callable<CapturedPhoto> {
    private final CameraHardware hardware;

    public CaptureTask(CameraHardware hardware) {
        this.hardware = hardware;
    }

    @Override
    public CapturedPhoto call() throws Exception {
        return hardware.capture();
    }
}
