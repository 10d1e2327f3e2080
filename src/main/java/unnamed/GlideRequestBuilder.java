package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Builder that keeps its options field b as a GlideRequestOptions, so the typed option setters
 * below can be chained.
 */
public final class GlideRequestBuilder<TranscodeType> extends qw<TranscodeType> implements Cloneable {
    /**
     * These overrides forward to the typed methods, which call super. Routing them through this
     * instead would recurse.
     */
    @Override
    public final qw a(Integer resourceId) {
        return this.loadResourceId(resourceId);
    }

    @Override
    public final qw a(String string) {
        return this.load(string);
    }

    @Override
    public final qw a(yt requestListener) {
        return this.withListener(requestListener);
    }

    GlideRequestBuilder(qr glide, qx requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Options that are not GlideRequestOptions yet are merged into a new GlideRequestOptions
     * before the change. After that, later setters take the cast path. The result is always stored
     * back in b because the setter's return value is what the request uses. Every setter below
     * follows this same pattern.
     */
    public final GlideRequestBuilder<TranscodeType> withTransformation(qv transformation) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withTransformation(transformation);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withTransformation(transformation);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withPlaceholder(Drawable drawable) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withPlaceholder(drawable);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withPlaceholder(drawable);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withPlaceholderResId(int resourceId) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withPlaceholderResId(resourceId);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withPlaceholderResId(resourceId);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withErrorResId(int errorId) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withErrorResId(errorId);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withErrorResId(errorId);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withOverrideSize(width, height);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withOverrideSize(width, height);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withCenterCrop() {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withCenterCrop();
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withCenterCrop();
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withBitmapTransformation(rs<Bitmap> transformation) {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withBitmapTransformation(transformation);
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withBitmapTransformation(transformation);
        }

        return this;
    }

    public final GlideRequestBuilder<TranscodeType> withDontTransition() {
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions)this.a()).withDontTransition();
        } else {
            this.b = new GlideRequestOptions().withOptions(this.b).withDontTransition();
        }

        return this;
    }

    /**
     * The listener goes to qw unchanged, and only the return type is narrowed.
     */
    public final GlideRequestBuilder<TranscodeType> withListener(yt<TranscodeType> requestListener) {
        return (GlideRequestBuilder)super.a(requestListener);
    }

    public final GlideRequestBuilder<TranscodeType> load(String url) {
        return (GlideRequestBuilder)super.a(url);
    }

    public final GlideRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder)super.a(resourceId);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestBuilder)super.b();
    }
}
