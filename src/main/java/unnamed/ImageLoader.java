/*
 * Abstract base for image loading, meant to be used through a shared static instance. The
 * constructor derives maxWidth from the display width. The abstract methods give two styles:
 * loading into an ImageView or reporting through LoadCallback, and getters that return a Bitmap
 * directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * Shared loader reference. It is not assigned anywhere in this class.
     */
    public static ImageLoader instance;

    public abstract Bitmap getPlaceholderBitmap();

    public abstract Bitmap getBitmap(String url);

    public abstract void loadImage(Uri uri, ImageView imageView);

    public abstract void loadBitmap(String url, int width, int height, LoadCallback callback);

    public abstract void loadImage(String url, ImageView view);

    /**
     * Protected because it serves only as a fallback inside subclasses, as getBitmap uses it in
     * GlideImageLoader.
     */
    protected abstract Bitmap getErrorBitmap();

    private final int maxWidth;

    ImageLoader(Context context) {
        // getSystemService may return null, in which case maxWidth falls back to a fixed 300
        // pixels.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            // Two thirds of the screen width, truncated. For example, 1080 pixels times 0.66 gives
            // 712.8, stored as 712.
            this.maxWidth = (int) (displaymetrics.widthPixels * 0.66f);
        } else
            this.maxWidth = 300;
    }

    public abstract void loadImageKeepDrawable(String url, ImageView view);

    public abstract void loadImageKeepDrawableFallback(String url, ImageView view);

    public abstract void loadImageKeepDrawableCrop(String url, ImageView view);

    /**
     * Result callback for loadBitmap. In GlideImageLoader, onSuccess receives the decoded bitmap
     * and onFailure is called when the load fails.
     */
    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }
}
