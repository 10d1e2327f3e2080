// Stand-in for the camera library's switch-camera routine (Fotoapparat 2, which is not served): a
// running preview moves to the selected lens; a stopped one starts there next time.
package unnamed;

import java.util.concurrent.Callable;

public final class LensSwitchTask implements Callable<Void> {
    private final CameraController controller;
    private final Selector lensSelector;
    private final CameraConfiguration configuration;

    public LensSwitchTask(CameraController controller, Selector lensSelector, CameraConfiguration configuration) {
        this.controller = controller;
        this.lensSelector = lensSelector;
        this.configuration = configuration;
    }

    @Override
    public Void call() throws Exception {
        controller.lensSelector = lensSelector;
        controller.configuration = configuration;
        if (controller.started) {
            controller.hardware.close();
            controller.hardware.open(lensSelector, configuration);
        }
        return null;
    }
}
