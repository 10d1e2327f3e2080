// Stand-in for the camera library's camera configuration (Fotoapparat 2, which is not served): one
// selector for each camera parameter. The stand-in applies flash, focus, frame rate, picture and
// preview size; JPEG quality, exposure, frame processor, anti-banding and sensitivity are carried
// along in their slots, as no caller sets them.
package unnamed;

import android.hardware.Camera;

public final class CameraConfiguration {
    final Selector flashMode;
    final Selector focusMode;
    final Selector jpegQuality;
    final Selector exposureCompensation;
    final Camera.PreviewCallback frameProcessor;
    final Selector previewFpsRange;
    final Selector antiBandingMode;
    final Selector sensorSensitivity;
    final Selector pictureResolution;
    final Selector previewResolution;

    CameraConfiguration(Selector flashMode, Selector focusMode, Selector jpegQuality, Selector exposureCompensation,
            Camera.PreviewCallback frameProcessor, Selector previewFpsRange, Selector antiBandingMode,
            Selector sensorSensitivity, Selector pictureResolution, Selector previewResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.pictureResolution = pictureResolution;
        this.previewResolution = previewResolution;
    }

    /**
     * Defaults: flash off, the first of continuous, auto and infinity focus, the highest frame rate
     * and the largest picture; a null preview size picks the largest one of the picture's shape.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A copy where parameter i (from 0, in the order above) comes from the arguments when bit i of
     * the mask is clear, and from the configuration when it is set.
     */
    public static CameraConfiguration copy(CameraConfiguration cfg, Selector flashMode, Selector focusMode,
            Selector jpegQuality, Selector exposureCompensation, Camera.PreviewCallback frameProcessor,
            Selector previewFpsRange, Selector antiBandingMode, Selector sensorSensitivity,
            Selector pictureResolution, Selector previewResolution, int mask) {
        return new CameraConfiguration(
                (mask & 1) != 0 ? cfg.flashMode : flashMode,
                (mask & 2) != 0 ? cfg.focusMode : focusMode,
                (mask & 4) != 0 ? cfg.jpegQuality : jpegQuality,
                (mask & 8) != 0 ? cfg.exposureCompensation : exposureCompensation,
                (mask & 16) != 0 ? cfg.frameProcessor : frameProcessor,
                (mask & 32) != 0 ? cfg.previewFpsRange : previewFpsRange,
                (mask & 64) != 0 ? cfg.antiBandingMode : antiBandingMode,
                (mask & 128) != 0 ? cfg.sensorSensitivity : sensorSensitivity,
                (mask & 256) != 0 ? cfg.pictureResolution : pictureResolution,
                (mask & 512) != 0 ? cfg.previewResolution : previewResolution);
    }

    public static final class Builder {
        public CameraConfiguration configuration = new CameraConfiguration(
                SingleSelectors.single(FlashMode.Off.INSTANCE),
                SingleSelectors.firstOf(SingleSelectors.single(FocusMode.Continuous.INSTANCE),
                        SingleSelectors.single(FocusMode.Auto.INSTANCE),
                        SingleSelectors.single(FocusMode.Infinity.INSTANCE)),
                null, null, null, FpsSelectors.highest(), null, null, ResolutionSelectors.highest(), null);
    }
}
