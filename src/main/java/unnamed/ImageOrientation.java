package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/** The rotation, in degrees, that a photo's EXIF orientation asks for. */
final class ImageOrientation {

    private ImageOrientation() {
    }

    /** 0 when the file has no orientation or can't be read. */
    static int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
