// Stand-in for Fotoapparat's CameraView (io.fotoapparat, which is not served): shows the camera's
// preview, scaled to fill the view and cropped evenly where it overflows.
package io.fotoapparat.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public class CameraView extends FrameLayout {
    private final SurfaceView surface;
    private int previewWidth;
    private int previewHeight;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new SurfaceView(context);
        addView(surface);
    }

    /**
     * Points the camera's preview at this view; called on the camera's thread. A preview turned by
     * 90 or 270 degrees is laid out with its sides swapped.
     */
    public void showPreview(Camera camera, int width, int height, int orientation) throws IOException {
        camera.setPreviewDisplay(surface.getHolder());
        boolean turned = orientation % 180 != 0;
        post(() -> {
            previewWidth = turned ? height : width;
            previewHeight = turned ? width : height;
            requestLayout();
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (previewWidth == 0 || previewHeight == 0) {
            surface.layout(0, 0, width, height);
            return;
        }
        float scale = Math.max((float) width / previewWidth, (float) height / previewHeight);
        int scaledWidth = Math.round(previewWidth * scale);
        int scaledHeight = Math.round(previewHeight * scale);
        int x = (width - scaledWidth) / 2;
        int y = (height - scaledHeight) / 2;
        surface.layout(x, y, x + scaledWidth, y + scaledHeight);
    }
}
