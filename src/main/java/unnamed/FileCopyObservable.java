package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Copies source to destination. Optionally it checks the copy with ImageCompressor.compressImage and
 * deletes the source afterwards.
 */
public final class FileCopyObservable implements ObservableOnSubscribe<File> {

    private final boolean deleteSource;
    private final File source;
    private final File destination;
    private final boolean verify;

    public static Observable<File> create(File source, File destinationFile, boolean deleteSource, boolean verifyFile) {
        return Observable.create(new FileCopyObservable(source, destinationFile, deleteSource, verifyFile));
    }

    private FileCopyObservable(File source, File destinationFile, boolean deleteSource, boolean verifyFile) {
        this.source = source;
        this.destination = destinationFile;
        this.deleteSource = deleteSource;
        this.verify = verifyFile;
    }

    @Override
    public final void subscribe(ObservableEmitter<File> emitter) throws Exception {
        new ImageCompressor();
        try {
            File file = source;
            File dest = destination;
            if (!file.exists()) {
                throw new RuntimeException("File not found with path - " + file.getPath());
            }
            boolean samePath = file.getAbsolutePath().equals(dest.getAbsolutePath());
            // An existing destination other than the source itself is removed first, and if that fails nothing is copied.
            if (!samePath && dest.exists() && !dest.delete()) {
                throw new RuntimeException("Delete failed, filePath - " + dest.getPath());
            }

            boolean success = true;
            if (!samePath) {
                InputStream in = new FileInputStream(file);
                try {
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies in 1 KB chunks until read reports the end of the stream.
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
                if (verify) {
                    // When verify is set, a false result from compressImage fails the whole
                    // operation.
                    success = ImageCompressor.compressImage(dest);
                }
            }

            if (!success) {
                throw new RuntimeException("Copy failed");
            }

            // The source is deleted only after a successful copy, and a failed delete is ignored.
            if (deleteSource && source.exists() && !samePath) {
                source.delete();
            }

            if (!emitter.isDisposed()) {
                emitter.onNext(destination);
                emitter.onComplete();
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }
    }
}
