// Stand-in for PhotoView's photo tap listener (com.github.chrisbanes.photoview, which is not
// served), as ChatImageActivity implements it.
package unnamed;

public interface PhotoTapCallback {
    void onPhotoTap();
}
