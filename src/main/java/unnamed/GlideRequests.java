package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class GlideRequests extends qx {
    @Override
    public final qw a(Uri uri) {
        return this.load(uri);
    }

    @Override
    public final qw a(String string) {
        return this.load(string);
    }

    public GlideRequests(qr glide, xv requestTracker, ya lifecycle, Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.f();
    }

    public final GlideRequestBuilder<Drawable> load(String url) {
        return (GlideRequestBuilder)super.a(url);
    }

    public final GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder)super.a(uri);
    }

    /**
     * Options set on this manager are always stored as GlideRequestOptions, wrapping any other yu.
     * This lets builders cast them.
     */
    @Override
    public final void a(yu options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().withOptions(options));
        }
    }

    /**
     * Every builder made here is a GlideRequestBuilder. The casts in asBitmap and load assume
     * this.
     */
    @Override
    public final qw a(Class transcodeClass) {
        return new GlideRequestBuilder(this.a, this, transcodeClass, this.b);
    }
}
