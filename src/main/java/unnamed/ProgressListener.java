/*
 * Callback that receives a download id, the bytes read so far, the total length and an end flag.
 */
package unnamed;

public interface ProgressListener {
    void update(String id, long bytesRead, long contentLength, boolean done);
}
