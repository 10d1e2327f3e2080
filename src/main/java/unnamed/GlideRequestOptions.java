package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Typed wrapper over yu. Each withX method calls the matching yu method and casts the result back,
 * so chains keep this type.
 */
public final class GlideRequestOptions extends yu implements Cloneable {
    /**
     * The a and b overrides forward to the withX methods, and those call super. Calling this.a
     * inside a withX method would recurse forever.
     */
    @Override
    public final yu a(int resourceId) {
        return this.withPlaceholderResId(resourceId);
    }

    @Override
    public final yu a(int width, int height) {
        return this.withOverrideSize(width, height);
    }

    @Override
    public final yu a(Drawable drawable) {
        return this.withPlaceholder(drawable);
    }

    @Override
    public final yu a(qv transformation) {
        return this.withTransformation(transformation);
    }

    @Override
    public final yu a(rs transformation) {
        return this.withBitmapTransformation(transformation);
    }

    @Override
    public final yu a(yu options) {
        return this.withOptions(options);
    }

    @Override
    public final yu b(int errorId) {
        return this.withErrorResId(errorId);
    }

    public final GlideRequestOptions withTransformation(qv transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    public final GlideRequestOptions withPlaceholder(Drawable drawable) {
        return (GlideRequestOptions)super.a(drawable);
    }

    public final GlideRequestOptions withPlaceholderResId(int resourceId) {
        return (GlideRequestOptions)super.a(resourceId);
    }

    public final GlideRequestOptions withErrorResId(int errorId) {
        return (GlideRequestOptions)super.b(errorId);
    }

    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions)super.a(width, height);
    }

    public final GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions)super.c();
    }

    public final GlideRequestOptions withBitmapTransformation(rs<Bitmap> transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    public final GlideRequestOptions withDontTransition() {
        return (GlideRequestOptions)super.g();
    }

    public final GlideRequestOptions withOptions(yu options) {
        return (GlideRequestOptions)super.a(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestOptions)super.a();
    }
}
