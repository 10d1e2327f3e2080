// Stand-in for the camera library's configuration-update routine (Fotoapparat 2, which is not
// served): the new flash mode goes to the open camera and stays for the next start.
package unnamed;

import java.util.concurrent.Callable;

public final class FlashModeTask implements Callable<Void> {
    private final CameraController controller;
    private final FlashConfiguration configuration;

    public FlashModeTask(CameraController controller, FlashConfiguration configuration) {
        this.controller = controller;
        this.configuration = configuration;
    }

    @Override
    public Void call() {
        if (configuration.flashMode != null) {
            controller.configuration = CameraConfiguration.copy(controller.configuration, configuration.flashMode,
                    null, null, null, null, null, null, null, null, null, 1022);
            controller.hardware.updateFlash(configuration.flashMode);
        }
        return null;
    }
}
