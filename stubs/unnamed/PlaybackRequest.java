// Stand-in for RxAndroidAudio's play configuration (com.github.piasy.rxandroidaudio, which is not
// served): what AudioPlayer plays, from a file (source type 1) or a URL (source type 3).
package unnamed;

import java.io.File;

public final class PlaybackRequest {
    static final int SOURCE_FILE = 1;

    final File file;
    final String url;
    final int sourceType;
    final boolean looping;

    /** The last argument is the unused marker of a constructor only the builder calls. */
    public PlaybackRequest(PlaybackRequestBuilder builder, byte unused) {
        this.file = builder.file;
        this.url = builder.url;
        this.sourceType = builder.sourceType;
        this.looping = builder.looping;
    }

    public static final class PlaybackRequestBuilder {
        public File file;
        public String url;
        public int sourceType;
        public boolean looping;
    }
}
