// Stand-in for the camera library's device (Fotoapparat 2, which is not served): the cameras
// Android reports, and the one that is open, driven through android.hardware.Camera.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;
import android.view.WindowManager;

import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The constructor maps each lens to its first camera id; open() picks an id through the lens
 * selector, matches each configured selector against the values the camera reports as supported,
 * sets the display orientation and hands the preview to the CameraView. The other methods act on
 * the open camera: close(), updateFlash() and flashState() do nothing or give null without one,
 * while capture() throws.
 */
public final class CameraHardware {
    /** The id of the first camera of each lens, as Android numbers them. */
    public final Map<LensPosition, Integer> cameras;

    private final Context context;
    private final CameraView view;
    private Camera camera;
    private Camera.CameraInfo info;

    CameraHardware(Context context, CameraView view) {
        this.context = context;
        this.view = view;
        Map<LensPosition, Integer> found = new LinkedHashMap<>();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(id, cameraInfo);
            found.putIfAbsent(LensPosition.of(cameraInfo.facing), id);
        }
        cameras = Collections.unmodifiableMap(found);
    }

    /** Opens the selected lens and starts its preview; with no such lens nothing opens. */
    void open(Selector lensSelector, CameraConfiguration configuration) throws IOException {
        Integer id = CameraDeviceSelector.select(cameras, lensSelector);
        if (id == null) {
            Log.w("Camera", "No camera with the selected lens");
            return;
        }
        camera = Camera.open(id);
        info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        Camera.Parameters parameters = camera.getParameters();
        apply(parameters, configuration);
        camera.setParameters(parameters);
        int orientation = previewOrientation();
        camera.setDisplayOrientation(orientation);
        Camera.Size previewSize = parameters.getPreviewSize();
        view.showPreview(camera, previewSize.width, previewSize.height, orientation);
        camera.startPreview();
    }

    void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    void updateFlash(Selector flashMode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        FlashMode mode = pick(flashMode, flashModes(parameters));
        if (mode != null) {
            parameters.setFlashMode(mode.value);
            camera.setParameters(parameters);
        }
    }

    FlashState flashState() {
        return camera == null ? null : new FlashState(FlashMode.of(camera.getParameters().getFlashMode()));
    }

    /**
     * Takes a picture and decodes the camera's JPEG. A camera that hands back no image data (as
     * Robolectric's does) gives a blank frame of the picture size.
     */
    CapturedPhoto capture() throws InterruptedException {
        if (camera == null) {
            throw new IllegalStateException("No camera is open");
        }
        Camera.Size pictureSize = camera.getParameters().getPictureSize();
        byte[][] jpeg = new byte[1][];
        CountDownLatch taken = new CountDownLatch(1);
        camera.takePicture(null, null, (data, taking) -> {
            jpeg[0] = data;
            taken.countDown();
        });
        if (!taken.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("The camera took no picture");
        }
        // Taking a picture stops the preview.
        camera.startPreview();
        Bitmap bitmap = jpeg[0] == null || jpeg[0].length == 0 ? null
                : BitmapFactory.decodeByteArray(jpeg[0], 0, jpeg[0].length);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(pictureSize.width, pictureSize.height, Bitmap.Config.ARGB_8888);
        }
        // The sensor's image needs this many degrees clockwise to stand upright on the screen.
        int degrees = displayDegrees();
        int upright = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + degrees) % 360
                : (info.orientation - degrees + 360) % 360;
        return new CapturedPhoto(bitmap, (360 - upright) % 360);
    }

    private int previewOrientation() {
        int degrees = displayDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, which turns the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera mounted at 90 degrees on a display turned 90 degrees, (90 - 90 + 360)
        // % 360 gives 0; the added 360 keeps the result non-negative when the display's rotation
        // exceeds the mounting angle.
        return (info.orientation - degrees + 360) % 360;
    }

    private int displayDegrees() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return 90 * windowManager.getDefaultDisplay().getRotation();
    }

    private static void apply(Camera.Parameters parameters, CameraConfiguration configuration) {
        FlashMode flashMode = pick(configuration.flashMode, flashModes(parameters));
        if (flashMode != null) {
            parameters.setFlashMode(flashMode.value);
        }
        List<FocusMode> focusModes = new ArrayList<>();
        for (String value : orEmpty(parameters.getSupportedFocusModes())) {
            FocusMode mode = FocusMode.of(value);
            if (mode != null) {
                focusModes.add(mode);
            }
        }
        FocusMode focusMode = pick(configuration.focusMode, focusModes);
        if (focusMode != null) {
            parameters.setFocusMode(focusMode.value);
        }
        List<FpsRange> fpsRanges = new ArrayList<>();
        for (int[] range : orEmpty(parameters.getSupportedPreviewFpsRange())) {
            fpsRanges.add(new FpsRange(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]));
        }
        FpsRange fpsRange = pick(configuration.previewFpsRange, fpsRanges);
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange.min, fpsRange.max);
        }
        CameraSize pictureSize = pick(configuration.pictureResolution, sizes(parameters.getSupportedPictureSizes()));
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        Selector previewSelector = configuration.previewResolution;
        if (previewSelector == null) {
            // The largest preview of the picture's shape, else the largest one.
            previewSelector = pictureSize == null ? ResolutionSelectors.highest() : SingleSelectors.firstOf(
                    ResolutionSelectors.aspectRatio((float) pictureSize.width / pictureSize.height,
                            ResolutionSelectors.highest()),
                    ResolutionSelectors.highest());
        }
        CameraSize previewSize = pick(previewSelector, sizes(parameters.getSupportedPreviewSizes()));
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
    }

    private static List<FlashMode> flashModes(Camera.Parameters parameters) {
        List<FlashMode> modes = new ArrayList<>();
        for (String value : orEmpty(parameters.getSupportedFlashModes())) {
            FlashMode mode = FlashMode.of(value);
            if (mode != null) {
                modes.add(mode);
            }
        }
        return modes;
    }

    private static List<CameraSize> sizes(List<Camera.Size> supported) {
        List<CameraSize> sizes = new ArrayList<>();
        for (Camera.Size size : orEmpty(supported)) {
            sizes.add(new CameraSize(size.width, size.height));
        }
        return sizes;
    }

    @SuppressWarnings("unchecked")
    private static <T> T pick(Selector selector, List<T> offered) {
        return selector == null ? null : (T) selector.select(offered);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
