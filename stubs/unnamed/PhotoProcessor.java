// Stand-in for the camera library's photo-to-bitmap conversion (Fotoapparat 2, which is not
// served). The capture already decodes the camera's JPEG, so the bitmap is handed on as it comes.
package unnamed;

public final class PhotoProcessor {
    private final PhotoResult result;

    public PhotoProcessor(PhotoResult result) {
        this.result = result;
    }

    public static PendingResult<CapturedPhoto> toBitmap(PhotoProcessor processor) {
        return new PendingResult<>(processor.result.photo, processor.result.logger);
    }
}
