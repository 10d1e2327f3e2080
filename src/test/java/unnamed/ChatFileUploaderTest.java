/*
 * Calls ChatFileUploader.copyToCache on files written to the cache folder and checks the File it
 * emits. The copy lands directly in the app's files folder with the same bytes. In the first case
 * the copy also has a new name with the extension kept, and the original is removed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A chat attachment is copied into app storage before its upload, as the chat screen sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFileUploaderTest {

    @Test
    public void attachmentIsCopiedUnderANewNameAndTheOriginalDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File origin = new File(context.getCacheDir(), "voice.m4a");
        // The (byte) i cast wraps at 256, so the 3000 bytes repeat the 0 to 255 pattern, and a
        // truncated or shifted copy fails the array compare.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(origin.toPath(), bytes);

        // blockingFirst blocks until the Observable emits its first File and returns it.
        File copy = new ChatFileUploader().copyToCache(origin, true, false, context).blockingFirst();

        assertEquals(context.getFilesDir(), copy.getParentFile());
        assertNotEquals("voice.m4a", copy.getName());
        // The suffix after the last dot of the new name must still be ".m4a".
        assertEquals(".m4a", copy.getName().substring(copy.getName().lastIndexOf('.')));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertFalse(origin.exists());
    }

    @Test
    public void aFileWithoutExtensionUnderThePackageFolderIsCopiedIntoAppStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cache folder lies under a folder named after the package, which has dots.
        File origin = new File(context.getCacheDir(), "voice");
        Files.write(origin.toPath(), new byte[]{1, 2, 3});

        // Here the name has no dot and all the dots in the path belong to the package folder; the
        // copy must still land in getFilesDir with the same bytes.
        File copy = new ChatFileUploader().copyToCache(origin, false, false, context).blockingFirst();

        assertEquals(context.getFilesDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }
}
