/*
 * Implements ImageLoader on top of Glide, sending every request through one GlideRequests manager
 * made in the constructor. Each call starts from that manager and chains the typed
 * GlideRequestBuilder setters: a circle or center crop, no animation, and a placeholder or error
 * image. The calls then end in one of two ways. The ImageView and LoadCallback methods return at
 * once and Glide finishes the work later. The Bitmap getters call submit().get(), which blocks the
 * calling thread until Glide has decoded the image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.fennetec.tracker.R;

import java.util.concurrent.ExecutionException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class GlideImageLoader extends ImageLoader {
	/**
	 * Request manager created once in the constructor and shared by every load in this loader.
	 */
	public GlideRequests requests;

	public GlideImageLoader(Context context) {
		// The base constructor runs first and reads the display metrics from this same context.
		super(context);

		// Relies on Glide.with returning a GlideRequests for this context. Any other type makes this
		// cast throw ClassCastException.
		requests = (GlideRequests) Glide.with(context);
	}

	@Override
	public final void loadImage(Uri uri, ImageView imageView) {
		requests
				.load(uri)
				.withBitmapTransformation(new CircleCrop())
				.withDontTransition()
				.into(imageView);
	}

	@Override
	public final void loadImage(String url, ImageView view) {
		// Uses the noimage drawable both while the load is in progress and when it fails.
		requests.load(url)
				.withBitmapTransformation(new CircleCrop())
				.withDontTransition()
				.withErrorResId(R.drawable.noimage)
				.withPlaceholderResId(R.drawable.noimage)
				.into(view);
	}

	@Override
	public final void loadImageKeepDrawable(String url, ImageView view) {
		// Takes the view's current drawable before the request replaces it and uses it as the
		// placeholder, so the old image stays visible while the new one loads. If the view is
		// empty, this drawable is null.
		Drawable current = view.getDrawable();
		requests.load(url)
				.withBitmapTransformation(new CircleCrop())
				.withDontTransition()
				.withPlaceholder(current)
				.withErrorResId(R.drawable.noimage).into(view);
	}

	@Override
	public final void loadImageKeepDrawableFallback(String url, ImageView view) {
		Drawable current = view.getDrawable();
		// Applies no crop and does not call withDontTransition, so Glide's default transition
		// stays on. A failed load shows the animated placeholder resource.
		requests.load(url)
				.withPlaceholder(current)
				.withErrorResId(R.drawable.animated_placeholder_gif).into(view);
	}

	@Override
	public final void loadImageKeepDrawableCrop(String url, ImageView view) {
		Drawable current = view.getDrawable();
		// Center-crops instead of circle-cropping, and shows ic_image_error when the load fails.
		requests.load(url)
				.withDontTransition()
				.withPlaceholder(current)
				.withCenterCrop()
				.withErrorResId(R.drawable.ic_image_error).into(view);
	}

	@Override
	public final void loadBitmap(String url, int width, int height, final LoadCallback callback) {
		// withOverrideSize makes Glide decode the bitmap at width by height instead of the
		// target's own size.
		requests.asBitmap().load(url).withDontTransition().withBitmapTransformation(new CircleCrop()).withOverrideSize(width, height)
				.withListener(new RequestListener<Bitmap>() {
					@Override
					public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
						callback.onFailure();
						// Returning false lets Glide carry on with its usual failure handling for
						// the target once onFailure has been called.
						return false;
					}

					@Override
					public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
						// Must stay false: returning true would stop Glide from delivering the
						// bitmap to the SimpleTarget below, and onSuccess would never be called.
						return false;
					}
				}).into(new SimpleTarget() {
			@Override
			public final void onResourceReady(Object resource, Transition transition) {
				// The cast is needed because the SimpleTarget is raw. asBitmap() guarantees the
				// resource is a Bitmap.
				Bitmap bitmap = (Bitmap) resource;
				callback.onSuccess(bitmap);
			}
		});
	}

	@Override
	public final Bitmap getBitmap(String url) {
		try {
			// Blocks until the circle-cropped bitmap is ready. On failure or interruption it
			// returns getErrorBitmap() instead, which can itself be null.
			return requests.asBitmap().load(url).withDontTransition().withBitmapTransformation(new CircleCrop())
					.submit().get();
		} catch (ExecutionException | InterruptedException e) {
			return getErrorBitmap();
		}
	}

	@Override
	public final Bitmap getPlaceholderBitmap() {
		try {
			// Decodes the avatar placeholder resource through the same circle-crop pipeline.
			// Placeholder and error point at that same resource, and the method returns null if
			// the request fails.
			return requests.asBitmap().withDontTransition()
					.loadResourceId(R.mipmap.ic_avatar_placeholder).withBitmapTransformation(new CircleCrop())
					.withPlaceholderResId(R.mipmap.ic_avatar_placeholder)
					.withErrorResId(R.mipmap.ic_avatar_placeholder)
					.submit().get();
		} catch (ExecutionException | InterruptedException e) {
			return null;
		}
	}

	@Override
	protected final Bitmap getErrorBitmap() {
		try {
			// Fallback for getBitmap: the noimage drawable, circle-cropped. Returns null if even
			// this request fails.
			return requests.asBitmap().loadResourceId(R.drawable.noimage)
					.withDontTransition().withBitmapTransformation(new CircleCrop())
					.submit().get();
		} catch (ExecutionException | InterruptedException e) {
			return null;
		}
	}
}
