/*
 * Shrinks or recompresses an image file in place, writing the result back over the same file.
 * compressImage first reads only the dimensions, then takes one of three paths. Images with a side
 * over 1280 pixels are downsampled and rotated, files over 3 MiB are re-encoded as JPEG, and
 * everything else is left untouched. decodeRotatedBitmap does the actual decode and orientation
 * fix, and closeQuietly releases the output stream in the finally blocks. The result is true on
 * success or when nothing needs doing, and false on any caught failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class ImageCompressor {

	public static boolean compressImage(final File imageFile) {
		if (imageFile == null || !imageFile.isFile()) {
			return false;
		}

		final String path = imageFile.getAbsolutePath();
		final int maxSize = 1280;

		final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
		// Bounds-only pass: fills outWidth, outHeight and outMimeType without allocating pixels. A
		// zero or negative size means the file could not be read as an image.
		BitmapFactory.decodeFile(path, boundsOptions);
		if ((boundsOptions.outWidth <= 0) || (boundsOptions.outHeight <= 0)) {
			return false;
		}

		// The same options object is reused for the real decode, so this flag must be cleared or
		// that decode would return no bitmap.
		boundsOptions.inJustDecodeBounds = false;

		FileOutputStream out = null;

		if ((boundsOptions.outWidth > maxSize) || (boundsOptions.outHeight > maxSize)) {
			/* Avoid resize if image size less then maxSize */

			final int sampleSize;
			if (maxSize > boundsOptions.outHeight && maxSize > boundsOptions.outWidth) {
				sampleSize = 1;
			} else {
				// Example: 4000x3000 gives round(4000/1280) = round(3.125) = 3. The decoder may
				// round the sample size down to a power of two, giving 2000x1500.
				sampleSize = Math.max(1, Math.round((float) Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / Math.max(maxSize, maxSize)));
			}
			boundsOptions.inSampleSize = sampleSize;
			try {
				final Bitmap bitmap = decodeRotatedBitmap(path, boundsOptions);
				if (bitmap == null) {
					return false;
				}
				Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

				final String mimeType = boundsOptions.outMimeType;
				// The output format follows the extension for the source MIME type; anything
				// unrecognised falls back to PNG.
				final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
				if ("jpeg".equalsIgnoreCase(extension) || "jpg".equalsIgnoreCase(extension)) {
					compressFormat = Bitmap.CompressFormat.JPEG;
				} else if ("png".equalsIgnoreCase(extension)) {
					compressFormat = Bitmap.CompressFormat.PNG;
				} else if ("webp".equalsIgnoreCase(extension)) {
					compressFormat = Bitmap.CompressFormat.WEBP;
				}

				out = new FileOutputStream(imageFile);

				// At quality 100, JPEG and WEBP lose as little as possible; PNG ignores the
				// quality value.
				return bitmap.compress(compressFormat, 100, out);
			} catch (OutOfMemoryError error) {
				return false;
			} catch (FileNotFoundException ex) {
				return false;
			} catch (IllegalArgumentException ex) {
				return false;
			} finally {
				closeQuietly(out);
			}
		} else if (imageFile.length() > 3145728L) {
			/* Recompress files larger than 3 MB as JPEG */
			try {
				// This branch runs only when both sides fit within 1280 but the file is over
				// 3145728 bytes (3 MiB). It decodes at full size and always writes JPEG at quality
				// 80, whatever the source format.
				final Bitmap bitmap = decodeRotatedBitmap(path, boundsOptions);
				if (bitmap == null) {
					return false;
				}
				out = new FileOutputStream(imageFile);
				return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			} catch (OutOfMemoryError error) {
				return false;
			} catch (FileNotFoundException ex) {
				return false;
			} finally {
				closeQuietly(out);
			}
		} else {
			return true;
		}
	}

	/**
	 * Accepts a null stream and swallows any close exception, so it can run in finally blocks
	 * without replacing the value being returned.
	 */
	static void closeQuietly(final Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (final Exception ignored) {
		}
	}

	/* Create a rotated bitmap. */
	private static Bitmap decodeRotatedBitmap(final String path, final BitmapFactory.Options decodeOpt) {
		if (path == null) {
			return null;
		}

		Bitmap srcBitmap = BitmapFactory.decodeFile(path, decodeOpt);
		if (srcBitmap == null) {
			return null;
		}

		final Matrix matrix = new Matrix();
		// The rotation comes from ImageOrientation. For 90, 180 and 270 the bitmap is rebuilt with
		// filtering, and a 90 or 270 turn swaps width and height. Any other value returns the
		// decoded bitmap unrotated.
		final int rotation = ImageOrientation.getRotation(path);
		switch (rotation) {
			case 270:
			case 90: {
				matrix.postRotate(rotation);
				srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
				break;
			}
			case 180: {
				matrix.postRotate(rotation);
				srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
				break;
			}
		}
		return srcBitmap;
	}
	
}
