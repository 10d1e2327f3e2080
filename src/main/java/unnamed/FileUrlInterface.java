/*
 * Getter and setter pairs for a stored file reference: origin, thumb, duration, byte size and a
 * raw RealmList of sizes, whose elements come back as Object.
 */
package unnamed;

import io.realm.RealmList;

/**
 * Accessors of the persisted fields of FileUrl.
 */
public interface FileUrlInterface {
    String getOrigin();

    int getDuration();

    String getThumb();

    RealmList getFileUrlSizeList();

    void setFileUrlSizeList(RealmList fileUrlSizeList);

    long getFileSize();

    void setFileSize(long fileSize);

    void setDuration(int duration);

    void setOrigin(String origin);

    void setThumb(String thumb);
}
