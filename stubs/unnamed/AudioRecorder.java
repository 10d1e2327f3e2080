// Stand-in for RxAndroidAudio's AudioRecorder (com.github.piasy.rxandroidaudio, which is not
// served): records the microphone to an MPEG-4 AAC file on Android's MediaRecorder.
package unnamed;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class AudioRecorder {
    public static final Companion Companion = new Companion();
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private File outputFile;
    private MediaRecorder recorder;

    private AudioRecorder() {
    }

    public synchronized void setOutputFile(File file) {
        outputFile = file;
    }

    /** Starts recording to the output file; a recording already running goes on. */
    public synchronized void start() {
        if (recorder != null) {
            return;
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (IOException | RuntimeException e) {
            Log.w("AudioRecorder", "Recording did not start", e);
            mediaRecorder.release();
        }
    }

    public synchronized void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid recording.
            Log.w("AudioRecorder", "No audio was recorded", e);
        }
        recorder.release();
        recorder = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public AudioRecorder getInstance() {
            return INSTANCE;
        }
    }
}
