/*
 * Declares a get and set pair for each of the sixteen stored message fields, so code can read and
 * write a message without knowing whether it is a plain object or a database-backed proxy.
 * MessageRealmProxy implements it by reading and writing row columns. Its copy routines also cast
 * plain Message objects to this interface and move values field by field from one accessor to
 * another.
 */
package unnamed;

public interface MessageAccessor {
    public int getRecipientId();

    public String getText();

    public String getSenderName();

    public int getStatus();

    public int getMessageType();

    public int getDeleteStatus();

    public LocationInfo getNotification();

    public int getType();

    public String getCachedAudioPath();

    public void setDate(long date);

    public void setFileUrl(FileUrl fileUrl);

    public void setNotification(LocationInfo notification);

    public void setId(String id);

    public void setCircleId(int circleId);

    public void setRoomId(String roomId);

    public void setSenderId(int senderId);

    public void setLocalId(String localId);

    public void setRecipientId(int recipientId);

    public void setText(String text);

    public void setSenderName(String senderName);

    public void setStatus(int status);

    public void setMessageType(int messageType);

    public void setCachedAudioPath(String cachedAudioPath);

    public void setDeleteStatus(int deleteStatus);

    public void setType(int type);

    public String getId();

    public int getCircleId();

    public String getRoomId();

    public long getDate();

    public String getLocalId();

    public FileUrl getFileUrl();

    public int getSenderId();
}
