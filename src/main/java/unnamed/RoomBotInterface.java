package unnamed;

/**
 * Accessors of the persisted fields of RoomBot.
 */
public interface RoomBotInterface {
    Link getRoom();

    String getBotName();

    int getBotId();

    void setRoom(Link room);

    void setBotName(String botName);

    void setBotId(int botUserId);
}
