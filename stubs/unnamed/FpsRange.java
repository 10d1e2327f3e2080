// Stand-in for the camera library's frame rate range (Fotoapparat 2, which is not served), in
// Android's frames per 1000 seconds.
package unnamed;

public final class FpsRange {
    final int min;
    final int max;

    FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
