// Stand-in for the camera library's photo result (Fotoapparat 2, which is not served): a capture
// that is still running.
package unnamed;

import java.util.concurrent.Future;

public final class PhotoResult {
    public static final Companion Companion = new Companion();

    final Future<CapturedPhoto> photo;
    final Logger logger;

    private PhotoResult(Future<CapturedPhoto> photo, Logger logger) {
        this.photo = photo;
        this.logger = logger;
    }

    public static final class Companion {
        private Companion() {
        }

        public PhotoResult fromFuture(Future<CapturedPhoto> photo, Logger logger) {
            return new PhotoResult(photo, logger);
        }
    }
}
