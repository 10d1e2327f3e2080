/*
 * Getter and setter pairs for a room's id, its last text, its last visit time and whether
 * notifications are shown for it.
 */
package unnamed;

/**
 * Accessors of the persisted fields of Room.
 */
public interface RoomLocalInfoRealmInterface {
    String getRoomId();

    void setRoomId(String roomId);

    String getLastText();

    void setLastText(String lastText);

    long getLastVisitDate();

    void setLastVisitDate(long lastVisitDate);

    boolean isDisplayNotification();

    void setDisplayNotification(boolean displayNotification);
}
