// Stand-in for the camera library's current camera parameters (Fotoapparat 2, which is not served):
// the flash mode the camera reports.
package unnamed;

public final class FlashState {
    public final FlashMode flashMode;

    FlashState(FlashMode flashMode) {
        this.flashMode = flashMode;
    }
}
