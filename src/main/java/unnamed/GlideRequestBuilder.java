/*
 * Extends Glide's RequestBuilder so that option setters and load calls return this subclass, which
 * lets GlideImageLoader build a whole request in one chain. GlideRequests.as creates these
 * builders. Glide's own load(Integer) and listener methods are routed to the typed versions, and
 * those call super, so the two paths never loop. Each with-setter changes the options object and
 * writes it back to requestOptions before returning the same builder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

/**
 * Builder that keeps its options field requestOptions as a GlideRequestOptions, so the typed option setters
 * below can be chained.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public final RequestBuilder load(Integer resourceId) {
        return this.loadResourceId(resourceId);
    }

    @Override
    public final RequestBuilder listener(RequestListener requestListener) {
        return this.withListener(requestListener);
    }

    /**
     * Package-private constructor: instances are built by GlideRequests.as.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Options that are not GlideRequestOptions yet are merged into a new GlideRequestOptions
     * before the change. After that, later setters take the cast path. The result is always stored
     * back in requestOptions because the setter's return value is what the request uses. Every setter below
     * follows this same pattern.
     */
    public final GlideRequestBuilder<TranscodeType> withTransformation(Priority transformation) {
        // The Priority is passed to GlideRequestOptions.withTransformation, which sets it as the
        // request priority through RequestOptions.priority.
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withTransformation(transformation);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withTransformation(transformation);
        }

        return this;
    }

    /**
     * The drawable is passed through as given. GlideImageLoader may pass null here when the view
     * had no drawable yet.
     */
    public final GlideRequestBuilder<TranscodeType> withPlaceholder(Drawable drawable) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withPlaceholder(drawable);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withPlaceholder(drawable);
        }

        return this;
    }

    /**
     * Same as withPlaceholder, but the placeholder is given as a drawable resource id.
     */
    public final GlideRequestBuilder<TranscodeType> withPlaceholderResId(int resourceId) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withPlaceholderResId(resourceId);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withPlaceholderResId(resourceId);
        }

        return this;
    }

    /**
     * Sets the resource shown when the load fails.
     */
    public final GlideRequestBuilder<TranscodeType> withErrorResId(int errorId) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withErrorResId(errorId);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withErrorResId(errorId);
        }

        return this;
    }

    /**
     * Sets the decode size, in pixels, that replaces the target's own size.
     */
    public final GlideRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withOverrideSize(width, height);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withOverrideSize(width, height);
        }

        return this;
    }

    /**
     * Adds a center-crop transformation through GlideRequestOptions.withCenterCrop.
     */
    public final GlideRequestBuilder<TranscodeType> withCenterCrop() {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withCenterCrop();
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withCenterCrop();
        }

        return this;
    }

    /**
     * Sets the transformation applied to the decoded bitmap, for example CircleCrop in
     * GlideImageLoader.
     */
    public final GlideRequestBuilder<TranscodeType> withBitmapTransformation(Transformation<Bitmap> transformation) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withBitmapTransformation(transformation);
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withBitmapTransformation(transformation);
        }

        return this;
    }

    /**
     * Turns off the transition and animation through RequestOptions.dontAnimate.
     */
    public final GlideRequestBuilder<TranscodeType> withDontTransition() {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions)this.getMutableOptions()).withDontTransition();
        } else {
            this.requestOptions = new GlideRequestOptions().withOptions(this.requestOptions).withDontTransition();
        }

        return this;
    }

    /**
     * The listener goes to RequestBuilder unchanged, and only the return type is narrowed.
     */
    public final GlideRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder)super.listener(requestListener);
    }

    public final GlideRequestBuilder<TranscodeType> load(String url) {
        // Only the return type changes. The cast holds because Glide's load returns this same
        // builder.
        return (GlideRequestBuilder)super.load(url);
    }

    public final GlideRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        // Kept under its own name so that the load(Integer) override can delegate here without
        // calling itself.
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because the clone keeps this runtime class.
        return (GlideRequestBuilder)super.clone();
    }
}
