/*
 * Declares getter and setter pairs for the twelve LocalMessage fields. LocalMessageRealmProxy
 * implements them over a database row, and its copy routines cast both managed and unmanaged
 * objects to this type to move values field by field.
 */
package unnamed;

/**
 * For getting and setting the fields of LocalMessage.
 */
public interface LocalMessageModel {
    String getLocalId();

    void setLocalId(String str);

    int getCircleId();

    void setCircleId(int i);

    String getRoomId();

    void setRoomId(String str);

    long getLocalDate();

    void setLocalDate(long j);

    FileUrl getFileUrl();

    void setFileUrl(FileUrl fileUrl);

    int getSenderId();

    void setSenderId(int i);

    String getText();

    void setText(String str);

    int getType();

    void setType(int i);

    String getCachedAudioPath();

    void setCachedAudioPath(String str);

    int getFileState();

    void setFileState(int i);

    String getAmazonFileName();

    void setAmazonFileName(String str);

    int getProgress();

    void setProgress(int i);
}
