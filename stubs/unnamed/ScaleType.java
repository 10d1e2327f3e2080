// Stand-in for the camera library's preview scale types (Fotoapparat 2, which is not served).
package unnamed;

public enum ScaleType {
    /** The preview fills the view, cropping what overflows. */
    CenterCrop
}
