/*
 * Subclass of Glide's RequestManager whose as method builds GlideRequestBuilder instances, so
 * every builder it hands out has the typed setters. asBitmap and the load overloads go through as
 * inside RequestManager, which is why their narrowing casts hold. Options set on the manager are
 * wrapped the same way, so builders can cast them to GlideRequestOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The cast is valid only because as, below, always creates a GlideRequestBuilder.
     */
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    /**
     * Starts a Drawable request for a URL string, typed so it can go on with the with-setters.
     */
    public final GlideRequestBuilder<Drawable> load(String url) {
        return (GlideRequestBuilder)super.load(url);
    }

    public final GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder)super.load(uri);
    }

    /**
     * Options set on this manager are always stored as GlideRequestOptions, wrapping any other RequestOptions.
     * This lets builders cast them.
     */
    @Override
    public final void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withOptions(options));
        }
    }

    @Override
    public final RequestBuilder as(Class transcodeClass) {
        // Every builder this manager creates, whether from load, asBitmap or any other path, comes
        // from here.
        return new GlideRequestBuilder(this.glide, this, transcodeClass, this.context);
    }
}
