// Stand-in for PhotoView (com.github.chrisbanes.photoview, which is not served): an image view
// showing the whole photo that reports a single tap landing on the photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.PhotoTapCallback;

public class PhotoView extends ImageView {
    private final GestureDetector gestures;
    private PhotoTapCallback photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null && onPhoto(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap();
                    return true;
                }
                return performClick();
            }
        });
    }

    public void setOnPhotoTapListener(PhotoTapCallback listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go only to this tap detector, so the view never zooms or pans, unlike PhotoView,
        // which handles pinch zoom, double-tap zoom and dragging.
        return gestures.onTouchEvent(event);
    }

    private boolean onPhoto(float x, float y) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds.contains(x, y);
    }
}
