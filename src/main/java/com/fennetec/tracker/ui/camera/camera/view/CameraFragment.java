/*
 * Runs a live camera preview and produces one image for the host, either a capture or a gallery
 * pick. The constructor fixes the capture configuration. Once startCamera has made a
 * CameraController, lifecycle callbacks and hide changes start and stop the preview through
 * startPreview and stopPreview, which share the previewStarted flag. A capture flows from the
 * camera executor through bitmap conversion into processPhoto, which rotates and saves the image
 * off the main thread and hands its URI to the host's onPhotoCaptured. A gallery pick returns
 * through onActivityResult to onResultIntent. Flash and lens changes are queued on the
 * controller's executor, and the flash icon follows the controller's flash stream.
 */
package com.fennetec.tracker.ui.camera.camera.view;

import com.fennetec.tracker.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import io.fotoapparat.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import me.iwf.photopicker.PhotoPickerActivity;

import android.support.v4.app.ActivityCompat;
import unnamed.SharedStateFragment;
import unnamed.CameraFragmentPresenterComponent;
import unnamed.CameraConfiguration;
import unnamed.CameraController;
import unnamed.CameraDeviceSelector;
import unnamed.CameraExecutor;
import unnamed.CameraFragmentModule;
import unnamed.CameraHardware;
import unnamed.CameraPermissionHelper;
import unnamed.CameraSize;
import unnamed.CaptureTask;
import unnamed.CapturedPhoto;
import io.reactivex.disposables.Disposable;
import unnamed.FlashConfiguration;
import unnamed.FlashMode;
import unnamed.FlashModeTask;
import unnamed.FlashState;
import unnamed.FocusMode;
import unnamed.FpsRange;
import unnamed.FpsSelectors;
import io.reactivex.schedulers.Schedulers;
import unnamed.LensPosition;
import unnamed.LensSwitchTask;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.support.v4.content.ContextCompat;
import unnamed.PermissionUtils;
import unnamed.PhotoPickerRequest;
import unnamed.PhotoProcessor;
import unnamed.PhotoResult;
import unnamed.ResolutionSelectors;
import unnamed.RestResponse;
import io.reactivex.Single;
import unnamed.ScaleType;
import unnamed.Selector;
import unnamed.SingleSelectors;
import unnamed.StoragePermissions;
import unnamed.VoidResult;

public class CameraFragment extends SharedStateFragment<CameraFragmentModule>
        implements CameraFragmentPresenterComponent {
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.iv_switch_camera)
    ImageView ivSwitchCamera;

    /**
     * Read from the arguments; it decides whether the picker allows 10 photos or 1.
     */
    private boolean multiSelect = false;
    /**
     * Flipped by switchCameraClick; rotateAndSave reads it to decide whether to mirror the saved
     * image.
     */
    private boolean frontLens = false;
    /**
     * True until the first startPreview, so the first onResume starts the preview even when
     * isVisible() is false.
     */
    private boolean resumePending = true;
    /**
     * Keeps startPreview and stopPreview from calling the controller's start or stop twice in a
     * row.
     */
    private boolean previewStarted = false;

    /**
     * Null until startCamera runs, and again after onStart finds the camera permission missing;
     * onResume, capture and lens switch skip their work while it is null.
     */
    private CameraController cameraController;
    private CameraConfiguration cameraConfiguration;

    private CameraResultListener resultListener;
    /**
     * The last mode reported by the controller's flash stream, null before the first report;
     * flashClick steps on from it.
     */
    private FlashMode flashMode;
    /**
     * Holds the latest save-and-deliver job so that onDestroy can cancel it; each capture replaces
     * it.
     */
    private Disposable disposable;

    public static CameraFragment newInstance(boolean multiSelectAvailable) {
        CameraFragment fragmentCamera = new CameraFragment();
        Bundle arguments = new Bundle();
        // The key must match the one read in parseArguments.
        arguments.putBoolean("key_available_multi_select", multiSelectAvailable);
        fragmentCamera.setArguments(arguments);
        return fragmentCamera;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_camera;
    }

    @Override
    public final void onReady() {
        CameraPermissionHelper.requestCamera(this);
    }

    /**
     * Builds the configuration once per fragment, and each step copies the previous one with one
     * parameter changed. firstOf gets its candidates in order of preference: focus Continuous,
     * Auto, Infinity; flash Auto, Torch, Off. The frame-rate range comes from
     * FpsSelectors.highest.
     */
    public CameraFragment() {
        CameraConfiguration.Builder builder = CameraConfiguration.builder();
        // Each copy sets only the parameter whose bit is cleared in the mask
        Selector previewSizeSelector = (Selector<Iterable<CameraSize>, CameraSize>) iterable -> selectPreviewSize(iterable);
        // The photo resolution goes through ResolutionSelectors.aspectRatio with 1.3333334F and
        // then through selectPreviewSize, which chooses by area and height.
        Selector<Iterable<CameraSize>, CameraSize> photoResolutionSelector =
                ResolutionSelectors.aspectRatio(1.3333334F, previewSizeSelector);
        builder.configuration = CameraConfiguration.copy(builder.configuration, null, null, null, null, null, null, null, null,
                photoResolutionSelector, null, 767);
        Selector focusModeSelector = SingleSelectors.firstOf(SingleSelectors.single(FocusMode.Continuous.INSTANCE),
                SingleSelectors.single(FocusMode.Auto.INSTANCE),
                SingleSelectors.single(FocusMode.Infinity.INSTANCE));
        builder.configuration = CameraConfiguration.copy(builder.configuration, null, focusModeSelector, null, null, null, null,
                null, null, null, null, 1021);
        Selector flashModeSelector = SingleSelectors.firstOf(SingleSelectors.single(FlashMode.Auto.INSTANCE),
                SingleSelectors.single(FlashMode.Torch.INSTANCE),
                SingleSelectors.single(FlashMode.Off.INSTANCE));
        builder.configuration = CameraConfiguration.copy(builder.configuration, flashModeSelector, null, null, null, null, null,
                null, null, null, null, 1022);
        Selector<Iterable<FpsRange>, FpsRange> fpsRangeSelector = FpsSelectors.highest();
        builder.configuration = CameraConfiguration.copy(builder.configuration, null, null, null, null, null, fpsRangeSelector,
                null, null, null, null, 991);

        // Shared by startCamera and switchCameraClick, so a lens switch reapplies the same
        // settings.
        cameraConfiguration = builder.configuration;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the permission was revoked while the fragment was stopped, the controller is dropped,
        // and onResume skips the preview until a new controller exists.
        if (!PermissionUtils.hasSelfPermissions(context, new String[]{Manifest.permission.CAMERA})) {
            cameraController = null;
            CameraPermissionHelper.requestCamera(this);
        }
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        multiSelect = arguments.getBoolean("key_available_multi_select", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraController != null) {
            // resumePending lets the very first resume start the preview even when isVisible() is
            // false; after that, only a visible fragment restarts it.
            if (resumePending || isVisible()) {
                startPreview();
            }
        }
    }

    public final void startCamera() {
        // Returns early so that a second call never creates a second controller.
        if (cameraController != null) {
            return;
        }
        // The controller always starts on the back lens; switchCameraClick changes the lens later.
        cameraController = new CameraController(context, cameraView, SingleSelectors.single(LensPosition.Back.INSTANCE),
                ScaleType.CenterCrop, cameraConfiguration, (byte) 0);
        CameraController controller = cameraController;
        Selector frontLensSelector = SingleSelectors.single(LensPosition.Front.INSTANCE);
        CameraHardware hardware = controller.hardware;
        // The switch button is shown only when the hardware lists a camera matching the front-lens
        // selector.
        boolean hasFront = CameraDeviceSelector.select(hardware.cameras, frontLensSelector) != null;
        ivSwitchCamera.setVisibility(hasFront ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof CameraResultListener) {
            resultListener = (CameraResultListener) context;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a save still running on the io scheduler so that deliverPhoto is not called
        // after the fragment is gone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        stopPreview();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the preview; showing the fragment again restarts it only when a controller
        // exists.
        if (hidden) {
            stopPreview();
        } else if (cameraController != null) {
            startPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233 is the code openPhotoPicker starts the picker with. Only a successful pick is
        // handled here; a cancelled pick, for example, falls through to the superclass.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The tag is added only when data is non-null; a null data is forwarded as it is.
                data.putExtra("result_type", 3532);
            }
            // CameraActivity sets this as the activity result and finishes.
            resultListener.onResultIntent(data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick
    public void galleryClick() {
        // Goes through the storage permission helper first; openPhotoPicker still makes its own
        // check.
        CameraPermissionHelper.requestStorage(this);
    }

    @OnClick
    public void flashClick() {
        // Cycles Off to Auto to Torch and back to Off. Before the first flash report flashMode is
        // null, and any other mode has no successor, so in those cases the click does nothing.
        FlashMode newFlashMode = null;
        if (flashMode == FlashMode.Off.INSTANCE) {
            newFlashMode = FlashMode.Auto.INSTANCE;
        } else if (flashMode == FlashMode.Auto.INSTANCE) {
            newFlashMode = FlashMode.Torch.INSTANCE;
        } else if (flashMode == FlashMode.Torch.INSTANCE) {
            newFlashMode = FlashMode.Off.INSTANCE;
        }
        if (newFlashMode == null) return;
        CameraController controller = cameraController;
        FlashConfiguration.Builder builder = new FlashConfiguration.Builder();
        FlashMode requestedFlashMode = newFlashMode;
        // The first selector returns the requested mode when the supported list holds it; the
        // fixed order follows it.
        Selector flashModeSelector = SingleSelectors.firstOf(new Selector[]{
                (Selector<Iterable<FlashMode>, FlashMode>) iterable -> selectFlashMode(requestedFlashMode, iterable),
                SingleSelectors.single(FlashMode.Auto.INSTANCE),
                SingleSelectors.single(FlashMode.Torch.INSTANCE),
                SingleSelectors.single(FlashMode.Off.INSTANCE)});
        builder.configuration = FlashConfiguration.copy(builder.configuration, flashModeSelector);
        FlashConfiguration newConfiguration = builder.configuration;
        // The new flash configuration is queued on the controller's executor rather than applied
        // here; the icon changes only once the flash stream reports the new state.
        controller.executor.execute(new CameraExecutor.Operation(true, new FlashModeTask(controller, newConfiguration)));
        subscribeFlashMode();
    }

    @OnClick
    public void onCaptureImageViewClicked() {
        CameraController controller = cameraController;
        // Does nothing until startCamera has made a controller.
        if (controller == null) return;
        controller.logger.log();
        CameraExecutor executor = controller.executor;
        CameraHardware hardware = controller.hardware;
        // The capture runs on the controller's executor and yields a Future, which PhotoResult
        // wraps so the bitmap can be handed on once it is ready.
        Future photoFuture = executor.execute(new CameraExecutor.Operation(true, new CaptureTask(hardware)));
        Logger logger = controller.logger;
        PhotoResult photoResult = PhotoResult.Companion.fromFuture(photoFuture, logger);
        CameraFragment fragment = this;
        // whenAvailable passes the decoded photo to processPhoto, which moves rotation and the
        // file write to the io scheduler.
        PhotoProcessor.toBitmap(new PhotoProcessor(photoResult))
                .whenAvailable(capturedPhoto -> fragment.processPhoto(capturedPhoto));
    }

    @OnClick
    protected void closeClick() {
        onHide();
    }

    @OnClick
    protected void switchCameraClick() {
        if (cameraController == null) return;
        // The flag flips at once, before the queued switch runs, and rotateAndSave reads it when
        // it saves.
        frontLens = !frontLens;
        CameraController controller = cameraController;
        Selector lensPositionSelector;
        if (frontLens) {
            lensPositionSelector = SingleSelectors.single(LensPosition.Front.INSTANCE);
        } else {
            lensPositionSelector = SingleSelectors.single(LensPosition.Back.INSTANCE);
        }
        CameraConfiguration configuration = this.cameraConfiguration;
        controller.logger.log();
        // The constructor's cameraConfiguration is passed along, so the new lens gets the same
        // settings.
        controller.executor.execute(new CameraExecutor.Operation(true,
                new LensSwitchTask(controller, lensPositionSelector, configuration)));
        // Subscribes again so the flash icon follows the state reported after the switch.
        subscribeFlashMode();
    }

    public final void openPhotoPicker() {
        PhotoPickerRequest.Builder pickerBuilder = new PhotoPickerRequest.Builder();
        // With multiSelect true, up to 10 photos can be picked; otherwise 1.
        pickerBuilder.options.putInt("MAX_COUNT", multiSelect ? 10 : 1);
        pickerBuilder.options.putBoolean("SHOW_CAMERA", false);
        pickerBuilder.options.putBoolean("SHOW_GIF", false);
        pickerBuilder.options.putBoolean("PREVIEW_ENABLED", false);

        // The context must be an Activity, both for this cast and for the permission request.
        Activity activity = (Activity) context;
        boolean permitted = true;
        // READ_EXTERNAL_STORAGE exists from API 16 on; below that no check is made and the picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= 16) {
            permitted = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!permitted) {
                // When the permission is missing, the request goes out with code 2 and the picker
                // does not open on this click.
                ActivityCompat.requestPermissions(activity, StoragePermissions.READ_EXTERNAL, 2);
            }
        }

        if (permitted) {
            pickerBuilder.intent.setClass(context, PhotoPickerActivity.class);
            pickerBuilder.intent.putExtras(pickerBuilder.options);
            // 233 must match the code checked in onActivityResult.
            startActivityForResult(pickerBuilder.intent, 233);
        }
    }

    /**
     * Sorts the sizes by ascending area and returns the last one before the first size taller than
     * 1024. If even the smallest is taller, the largest is returned. Example: heights 480, 720,
     * 1080 in area order give the 720 one, and a single size 1200 high is returned as is. The
     * input must not be empty, since list.get(-1) throws.
     */
    private static CameraSize selectPreviewSize(Iterable<CameraSize> iterable) {
        List<CameraSize> list = new ArrayList<>();
        for (CameraSize cameraSize : iterable) {
            list.add(cameraSize);
        }

        Collections.sort(list, (size1, size2) -> compareSizes(size1, size2));
        CameraSize systemAllowedMaxSize = list.get(list.size() - 1);
        for (CameraSize cameraSize : list) {
            if (cameraSize.height > 1024) {
                break;
            }
            systemAllowedMaxSize = cameraSize;
        }

        return systemAllowedMaxSize;
    }

    private static int compareSizes(CameraSize size1, CameraSize size2) {
        // Compares by area only; sizes of equal area keep their input order, because
        // Collections.sort is stable.
        return Integer.compare(size1.area(), size2.area());
    }

    private void subscribeFlashMode() {
        // Reports that repeat the current mode change nothing, because updateFlashIcon ignores
        // them.
        cameraController.flashModeStream().subscribe(this::updateFlashIcon);
    }

    private void updateFlashIcon(FlashState flashState) {
        // A null state, or the mode that is already stored, leaves both the field and the icon as
        // they are.
        if (flashState == null || flashMode == flashState.flashMode) return;
        flashMode = flashState.flashMode;
        // -1 stands for no matching icon: a mode other than Off, Torch or Auto is still stored in
        // flashMode, but the icon stays unchanged.
        int iconRes = -1;
        if (flashMode == FlashMode.Off.INSTANCE) {
            iconRes = R.drawable.ic_flash_off;
        } else if (flashMode == FlashMode.Torch.INSTANCE) {
            iconRes = R.drawable.ic_flash_torch;
        } else if (flashMode == FlashMode.Auto.INSTANCE) {
            iconRes = R.drawable.ic_flash_auto;
        }
        if (iconRes != -1) {
            ivFlash.setImageResource(iconRes);
        }
    }

    private Uri rotateAndSave(CapturedPhoto capturedPhoto) throws Exception {
        Bitmap bitmap = capturedPhoto.bitmap;
        // The reported rotation is negated; for example, a rotation of 90 turns the bitmap by -90
        // degrees.
        int rotationEither = -capturedPhoto.rotation;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationEither);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap mirroredBitmap;
        // For the front lens, the output is built from the original bitmap with a separate matrix:
        // a 270-degree rotation followed by a horizontal flip. capturedPhoto.rotation plays no
        // part in it.
        if (frontLens) {
            Matrix mirror = new Matrix();
            mirror.preRotate(90);
            if (frontLens) {
                mirror = new Matrix();
                Matrix matrixMirrorY = new Matrix();
                // The -1 in the first cell negates x, which mirrors the image left to right.
                matrixMirrorY.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
                mirror.postConcat(matrixMirrorY);

                mirror.preRotate(270);
            }

            mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
        } else {
            mirroredBitmap = rotatedBitmap;
        }

        // createBitmap can return the source bitmap itself, for example with rotation 0 on the
        // back lens, so the original is recycled only when a new bitmap has replaced it.
        if (bitmap != mirroredBitmap) {
            bitmap.recycle();
        }

        // A plain absolute path is parsed, not a file URI, so the resulting Uri has no scheme.
        return Uri.parse(saveBitmapToFile(mirroredBitmap));
    }

    /**
     * Writes to one fixed file in the app's private imageDir directory, so each capture overwrites
     * the previous one; 100 is the highest JPEG quality. Any failure surfaces as
     * IllegalStateException, which reaches processPhoto's error handler.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "capture_image_file.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Write errors are thrown, so the path is returned only when the file was written.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IllegalStateException("Bitmap could not be written");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                // Ignore
            }
        }
        return mypath.getAbsolutePath();
    }

    private void stopPreview() {
        // Has no effect unless startPreview has run since the last stop, so pausing before the
        // camera exists changes nothing.
        if (previewStarted) {
            cameraController.stop();
            previewStarted = false;
        }
    }

    private void startPreview() {
        // cameraController must be non-null here, since every caller checks it first. The view is
        // made visible and the flash stream is subscribed each time the preview starts.
        if (!previewStarted) {
            cameraView.setVisibility(View.VISIBLE);
            cameraController.start();
            subscribeFlashMode();
            previewStarted = true;
        }
        // Cleared even when the preview was already running, so only the first onResume gets the
        // visibility exemption.
        resumePending = false;
    }

    private void deliverPhoto(Uri uri) throws Exception {
        // In CameraActivity this sends the URI on to the approval screen.
        resultListener.onPhotoCaptured(uri);
    }

    private VoidResult processPhoto(CapturedPhoto capturedPhoto) {
        CameraFragment fragment = this;
        // rotateAndSave runs on the io scheduler because it builds bitmaps and writes a file; the
        // URI is then delivered on the main thread. Any error goes to ignoreError, and nothing is
        // delivered.
        disposable = Single.fromCallable(() -> fragment.rotateAndSave(capturedPhoto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverPhoto, CameraFragment::ignoreError);
        return null;
    }

    private static FlashMode selectFlashMode(FlashMode flashMode, Iterable<FlashMode> iterable) {
        // Returns the requested mode when supported, otherwise null so the fallbacks apply.
        for (FlashMode mode : iterable) {
            if (flashMode.equals(mode)) {
                return flashMode;
            }
        }
        return null;
    }

    /**
     * Discards any failure from processPhoto's chain, so a failed capture produces no callback.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @Override
    public final void onResponse(RestResponse response) {
    }

    @Override
    public final void onServerError(Throwable throwable) {
    }

    @Override
    public final String getTitle() {
        return "ChatFragment";
    }

    @Override
    public final void onUnauthorized() {
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_camera;
    }

    @Override
    public final void onGenericError() {
    }

    /**
     * attachHost stores the host as this listener only when the host implements it.
     */
    public interface CameraResultListener {
        void onResultIntent(Intent intent);

        void onPhotoCaptured(Uri uri);
    }
}
