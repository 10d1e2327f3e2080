// Stand-in for the camera library's resolution (Fotoapparat 2, which is not served): a picture or
// preview size in pixels.
package unnamed;

public final class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int area() {
        return width * height;
    }
}
