/*
 * Subclass of Glide's RequestOptions that overrides the common option methods so they go to typed
 * withX methods. Each withX method calls the RequestOptions version through super and casts the
 * result back. Because every override only goes through a withX method, Glide's own calls reach
 * the same code that GlideRequestBuilder uses. The with-setters of GlideRequestBuilder and
 * GlideRequests.setRequestOptions store instances of this class, which keeps their casts valid.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;

/**
 * Typed wrapper over RequestOptions. Each withX method calls the matching RequestOptions method and casts the result back,
 * so chains keep this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * The overrides forward to the withX methods, and those call super. Calling this.placeholder
     * and the like inside a withX method would recurse forever.
     */
    @Override
    public final RequestOptions placeholder(int resourceId) {
        return this.withPlaceholderResId(resourceId);
    }

    @Override
    public final RequestOptions override(int width, int height) {
        // Sends Glide's override to withOverrideSize, which calls super.override.
        return this.withOverrideSize(width, height);
    }

    @Override
    public final RequestOptions placeholder(Drawable drawable) {
        return this.withPlaceholder(drawable);
    }

    @Override
    public final RequestOptions priority(Priority transformation) {
        // Routes priority to withTransformation, which despite its name sets the priority.
        return this.withTransformation(transformation);
    }

    @Override
    public final RequestOptions transform(Transformation transformation) {
        // Takes a raw Transformation and passes it on as a Transformation<Bitmap> without any
        // check.
        return this.withBitmapTransformation(transformation);
    }

    @Override
    public final RequestOptions apply(RequestOptions options) {
        // withOptions calls super.apply, so there is no loop. Builders and GlideRequests use this
        // to copy plain options into a new GlideRequestOptions.
        return this.withOptions(options);
    }

    @Override
    public final RequestOptions error(int errorId) {
        // Sends the error resource id to withErrorResId, which calls super.error.
        return this.withErrorResId(errorId);
    }

    public final GlideRequestOptions withTransformation(Priority transformation) {
        // The cast holds because RequestOptions returns an object of this runtime class, either
        // this instance or a clone of it.
        return (GlideRequestOptions)super.priority(transformation);
    }

    public final GlideRequestOptions withPlaceholder(Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    public final GlideRequestOptions withPlaceholderResId(int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    public final GlideRequestOptions withErrorResId(int errorId) {
        return (GlideRequestOptions)super.error(errorId);
    }

    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    public final GlideRequestOptions withCenterCrop() {
        // Adds center cropping through RequestOptions.centerCrop.
        return (GlideRequestOptions)super.centerCrop();
    }

    public final GlideRequestOptions withBitmapTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    public final GlideRequestOptions withDontTransition() {
        // Disables animations through RequestOptions.dontAnimate.
        return (GlideRequestOptions)super.dontAnimate();
    }

    public final GlideRequestOptions withOptions(RequestOptions options) {
        // Merges the given options into this one and returns it typed, so a setter can follow in
        // the same chain.
        return (GlideRequestOptions)super.apply(options);
    }

    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }
}
