/*
 * Builds and caches Google Maps marker icons per member id. Each marker is a frame bitmap with the
 * member's avatar drawn in its middle, or with the title drawn as text when there is no url or the
 * load fails. getMarkerAsync is the entry point: it answers from the cache while the cached title
 * and url still match. Otherwise it builds a normal and a selected version, stores the normal one
 * in markers and the selected one in avatarMarkers, and calls back with the normal icon. The two
 * frames are loaded once in the constructor and reused, and avatar loads are added to the public
 * disposables.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.ObservableEmitter;
import android.support.v4.content.ContextCompat;

public final class MessageStatusStore {
    private final Activity activity;
    private final ImageLoader imageLoader;
    /**
     * Frames read from drawables once; their sizes are cached in the int fields below.
     */
    private Bitmap normalFrame;
    private Bitmap selectedFrame;
    public BitmapDescriptor normalMarkerIcon;
    public BitmapDescriptor selectedMarkerIcon;
    public BitmapDescriptor currentMarkerIcon;
    private int normalFrameHeight;
    private int normalFrameWidth;
    private int selectedFrameHeight;
    private int selectedFrameWidth;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Per member id, holds the title, the url and the normal icon. A stale entry is overwritten by
     * a new one; nothing in this class removes entries.
     */
    private SparseArray<MarkerEntry> markers = new SparseArray<>();
    /**
     * Holds the selected-state icon for each member id, kept in step with markers by storeMarker.
     */
    public SparseArray<MarkerEntry> avatarMarkers = new SparseArray<>();

    @Inject
    MessageStatusStore(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader.instance;
        // Both frames must resolve to a BitmapDrawable, otherwise loadDefaultBitmap throws and
        // construction fails.
        normalFrame = loadDefaultBitmap(R.drawable.ic_chats_marker);
        selectedFrame = loadDefaultBitmap(R.drawable.ic_chats_marker_selected);
        normalFrameHeight = normalFrame.getHeight();
        normalFrameWidth = normalFrame.getWidth();
        selectedFrameHeight = selectedFrame.getHeight();
        selectedFrameWidth = selectedFrame.getWidth();
    }

    public void getMarkerAsync(int memberId, String title, String url, MarkerIconCallback callback) {
        final MarkerEntry entry = markers.get(memberId);
        if (entry == null) {
            loadAvatarMarkers(url, title,
                    (normalAvatarMarker, selectedAvatarMarker) ->
                            buildAndNotify(memberId, title, url, callback, normalAvatarMarker, selectedAvatarMarker));
            return;
        }
        boolean isFresh = false;
        // TextUtils.equals treats two nulls as equal, so an entry built with no url stays fresh
        // for a later null url. The url is stored in subtitle.
        if (TextUtils.equals(entry.title, title) && TextUtils.equals(entry.subtitle, url)) {
            isFresh = true;
        }
        if (isFresh) {
            // On a fresh cache hit the callback runs synchronously, before getMarkerAsync returns.
            callback.onBitmapReady(entry.icon);
        } else {
            loadAvatarMarkers(url, title,
                    (normalAvatarMarker, selectedAvatarMarker) ->
                            buildAndCache(memberId, title, url, callback, normalAvatarMarker, selectedAvatarMarker));
        }
    }

    /**
     * buildAndNotify and buildAndCache do the same work: wrap both bitmaps as descriptors, cache
     * them, and hand back the normal one.
     */
    private void buildAndNotify(int memberId, String title, String url,
                                MarkerIconCallback callback,
                                Bitmap normalAvatarMarker, Bitmap selectedAvatarMarker) {
        final BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(normalAvatarMarker);
        final BitmapDescriptor mSelectedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(selectedAvatarMarker);
        storeMarker(memberId, title, url, mBitmapDescriptor, mSelectedBitmapDescriptor);
        callback.onBitmapReady(mBitmapDescriptor);
    }

    private void buildAndCache(int memberId, String title, String url,
                               MarkerIconCallback callback,
                               Bitmap normalMarker, Bitmap selectedMarker) {
        final BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(normalMarker);
        final BitmapDescriptor mSelectedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(selectedMarker);
        storeMarker(memberId, title, url, mBitmapDescriptor,
                mSelectedBitmapDescriptor);
        callback.onBitmapReady(mBitmapDescriptor);
    }

    /**
     * Returns null until a marker for that id has finished building.
     */
    public BitmapDescriptor getMarkerIcon(int friendId) {
        final MarkerEntry entry = markers.get(friendId);
        return entry == null ? null : entry.icon;
    }

    /**
     * Warms the cache only for ids with no entry at all; an entry with a different title or url is
     * not rebuilt here. The built icon is dropped through the no-op discardDescriptor.
     */
    public void prepareMarker(int memberId, String title, String url) {
        final MarkerEntry markerEntry = markers.get(memberId);
        if (markerEntry != null) return;
        getMarkerAsync(memberId, title, url, MessageStatusStore::discardDescriptor);
    }

    private void storeMarker(int memberId, String title, String url,
                             BitmapDescriptor mBitmapDescriptor,
                             BitmapDescriptor mSelectedBitmapDescriptor) {
        final MarkerEntry entry = new MarkerEntry(title, url, mBitmapDescriptor);
        final MarkerEntry avatarEntry = new MarkerEntry(title, url, mSelectedBitmapDescriptor);
        markers.put(memberId, entry);
        avatarMarkers.put(memberId, avatarEntry);
    }

    private void loadAvatarMarkers(String url, String title, AvatarMarkersCallback callback) {
        // A null or empty url skips loading and draws title-only markers synchronously.
        if (TextUtils.isEmpty(url)) {
            final Bitmap normalAvatarMarker = makeNormalMarker(title);
            final Bitmap selectedAvatarMarker = makeSelectedMarker(title);
            callback.onBitmapReady(normalAvatarMarker, selectedAvatarMarker);
        } else {
            // Avatars are scaled to 86% of each frame's width; for example, a 100 px wide frame
            // gives an 86 px avatar square.
            final int normalSize = (int) (normalFrameWidth * 0.86f);
            final int selectedSize = (int) (selectedFrameWidth * 0.86f);
            // zip waits for both loads and pairs their results, so the callback fires once with
            // both bitmaps. No scheduler is set, so results arrive on whichever thread the image
            // loader reports on.
            final Disposable disposable = Observable.zip(loadAvatarObservable(imageLoader, normalFrame, url, normalSize),
                    loadAvatarObservable(imageLoader, selectedFrame, url, selectedSize),
                    Pair::new)
                    .subscribe(bitmapPair -> onAvatarsLoaded(callback, bitmapPair),
                            throwable -> onAvatarLoadError(callback, title, throwable));
            disposables.add(disposable);
        }
    }

    /**
     * If either load failed this throws. RxJava sends an exception from the onNext consumer to the
     * error consumer, so the title markers from onAvatarLoadError are used instead.
     */
    private static void onAvatarsLoaded(AvatarMarkersCallback callback, Pair bitmapPair) throws Exception {
        final LoadedBitmap normalAvatarWrapper = (LoadedBitmap) bitmapPair.first;
        final LoadedBitmap selectedAvatarWrapper = (LoadedBitmap) bitmapPair.second;
        if (!normalAvatarWrapper.hasBitmap() || !selectedAvatarWrapper.hasBitmap()) {
            throw new RuntimeException("Failed load avatar for marker");
        }
        callback.onBitmapReady(normalAvatarWrapper.bitmap, selectedAvatarWrapper.bitmap);
    }

    /**
     * The throwable is not used; any error falls back to title markers.
     */
    private void onAvatarLoadError(AvatarMarkersCallback callback, String title, Throwable e) throws Exception {
        final Bitmap normalAvatarMarker = makeNormalMarker(title);
        final Bitmap selectedAvatarMarker = makeSelectedMarker(title);
        callback.onBitmapReady(normalAvatarMarker, selectedAvatarMarker);
    }

    private Bitmap makeNormalMarker(String title) {
        return drawMarkerBitmap(normalFrame, normalFrameWidth, normalFrameHeight, title);
    }

    private Bitmap makeSelectedMarker(String title) {
        return drawMarkerBitmap(selectedFrame, selectedFrameWidth, selectedFrameHeight, title);
    }

    private static Observable<LoadedBitmap> loadAvatarObservable(ImageLoader imageLoader, Bitmap frame, String url, int size) {
        return Observable.create(emitter -> loadAvatarInto(imageLoader, url, size, frame, emitter));
    }

    private static void loadAvatarInto(ImageLoader imageLoader, String url, int size, Bitmap frame, ObservableEmitter emitter) throws Exception {
        imageLoader.loadBitmap(url, size, size, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                final int frameWidth = frame.getWidth();
                final int frameHeight = frame.getHeight();
                final Bitmap bitmapResult = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapResult);
                Paint paint = new Paint();
                // This offset centres the avatar horizontally, and the same value is used for y.
                // For example, frame width 100 and size 86 give (100 - 86) / 2 = 7.
                final float dst = (int) ((frameWidth - size) / 2.0f);
                canvas.drawBitmap(frame, 0.0f, 0.0f, paint);
                canvas.drawBitmap(bitmap, dst, dst, paint);
                emitter.onNext(new LoadedBitmap(bitmapResult));
                emitter.onComplete();
            }

            @Override
            public void onFailure() {
                // A failure is emitted as an empty LoadedBitmap rather than as an error, so zip
                // still completes and onAvatarsLoaded chooses the fallback.
                emitter.onNext(new LoadedBitmap(null));
                emitter.onComplete();
            }
        });
    }

    /**
     * Throws NullPointerException when the resource yields no drawable. The cast fails for any
     * drawable that is not a BitmapDrawable.
     */
    public Bitmap loadDefaultBitmap(int id) {
        final Drawable drawableMarker = ContextCompat.getDrawable(activity, id);
        if (drawableMarker == null) {
            throw new NullPointerException("drawableMarker == null");
        }
        return ((BitmapDrawable) drawableMarker).getBitmap();
    }

    /**
     * Callback for prepareMarker, which only wants the cache filled.
     */
    private static void discardDescriptor(BitmapDescriptor descriptor) {

    }

    private Bitmap drawMarkerBitmap(
            Bitmap frame,
            int width,
            int height,
            String title) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        canvas.drawBitmap(frame, 0, 0, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DeviceUtils.spToPx(R.dimen.text_size_medium, activity));
        // The text may use up to 70% of the width, which is 70 px on a 100 px frame.
        final int desiredTextWidth = (int) (width * 0.7f);
        final Rect rect = new Rect();
        mPaint.getTextBounds(title, 0, title.length(), rect);
        String desiredText = title;
        // The title loses one trailing character at a time until it fits or only one character is
        // left, so a single very wide character can still overflow.
        while (rect.width() > desiredTextWidth && desiredText.length() > 1) {
            desiredText = desiredText.substring(0, desiredText.length() - 1);
            mPaint.getTextBounds(desiredText, 0, desiredText.length(), rect);
        }
        // text is centred in the square head of the marker, hence the width for both axes
        final int rightOffset = width >> 1;
        // Addition binds tighter than the shift, so this is (width + text height) / 2. For
        // example, width 100 and text height 20 give a baseline at 60.
        final int bottomOffset = width + rect.height() >> 1;
        canvas.drawText(desiredText, rightOffset, bottomOffset, mPaint);
        return bitmap;
    }

    interface AvatarMarkersCallback {
        void onBitmapReady(Bitmap normalAvatarMarker, Bitmap selectedAvatarMarker);
    }

    public interface MarkerIconCallback {
        void onBitmapReady(BitmapDescriptor icon);
    }

    /**
     * A cached icon together with the title and url it was built from; subtitle holds the url.
     */
    public static final class MarkerEntry {
        public BitmapDescriptor icon;
        String title;
        String subtitle;

        MarkerEntry(String title, String subtitle, BitmapDescriptor icon) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }
    }

    /**
     * Wraps a possibly null bitmap so a failed load can still be emitted, since RxJava 2 does not
     * allow null items.
     */
    static final class LoadedBitmap {
        Bitmap bitmap;

        public LoadedBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public boolean hasBitmap() {
            return bitmap != null;
        }
    }
}
