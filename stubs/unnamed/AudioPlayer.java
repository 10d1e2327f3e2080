// Stand-in for RxAndroidAudio's RxAudioPlayer (com.github.piasy.rxandroidaudio, which is not
// served): plays one request at a time on Android's MediaPlayer.
package unnamed;

import android.media.MediaPlayer;

import io.reactivex.Observable;

import java.io.IOException;

/**
 * play() prepares and starts the player on the subscribing thread; the player field, guarded by
 * the instance lock, holds the current MediaPlayer, and release() clears it only if it still holds
 * the finishing one, so an older player's callback leaves a newer one alone.
 */
public final class AudioPlayer {
    public static final Companion Companion = new Companion();
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;

    private AudioPlayer() {
    }

    /**
     * Stops what is playing, then emits true once the request plays and completes when it ends. A
     * playback stopped by stop() or by the next play neither completes nor fails.
     */
    public Observable<Boolean> play(PlaybackRequest request) {
        return Observable.create(emitter -> {
            stop();
            MediaPlayer mediaPlayer = new MediaPlayer();
            synchronized (this) {
                player = mediaPlayer;
            }
            mediaPlayer.setOnCompletionListener(finished -> {
                release(finished);
                emitter.onComplete();
            });
            mediaPlayer.setOnErrorListener((failed, what, extra) -> {
                release(failed);
                emitter.tryOnError(new IOException("Playback failed: " + what + ", " + extra));
                return true;
            });
            try {
                if (request.sourceType == PlaybackRequest.SOURCE_FILE) {
                    mediaPlayer.setDataSource(request.file.getAbsolutePath());
                } else {
                    mediaPlayer.setDataSource(request.url);
                }
                mediaPlayer.setLooping(request.looping);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException | RuntimeException e) {
                release(mediaPlayer);
                throw e;
            }
            emitter.onNext(true);
        });
    }

    public void stop() {
        MediaPlayer stopped;
        synchronized (this) {
            stopped = player;
            player = null;
        }
        if (stopped != null) {
            stopped.setOnCompletionListener(null);
            stopped.setOnErrorListener(null);
            stopped.stop();
            stopped.release();
        }
    }

    private void release(MediaPlayer mediaPlayer) {
        synchronized (this) {
            if (player == mediaPlayer) {
                player = null;
            }
        }
        mediaPlayer.release();
    }

    public static final class Companion {
        private Companion() {
        }

        public AudioPlayer getInstance() {
            return INSTANCE;
        }
    }
}
