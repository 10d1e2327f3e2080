package unnamed;

/**
 * Accessors of the persisted fields of DeletedMessage.
 */
public interface DeletedMessageInterface {
    int getDeleteStatus();

    void setDeleteStatus(int deleteStatus);

    String getId();

    void setId(String id);

    String getRoomId();

    void setRoomId(String roomId);
}
