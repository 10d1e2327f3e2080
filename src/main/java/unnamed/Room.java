/*
 * Stores local state for each room, keyed by the room id string: the last text, the last visit
 * time and whether notifications show. Both constructors first let a Realm proxy inject its object
 * context and then turn notifications on. A new record therefore shows notifications until
 * setDisplayNotification(false) is called.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Room extends RealmObject implements Identifiable, RoomLocalInfoRealmInterface {

    @Override
    public final Object getIdentifier() {
        // The identifier is the room id string, the same value as the primary key below.
        return getRoomId();
    }
    @PrimaryKey
    private String roomId;
    private String lastText;
    /**
     * Written only through setLastVisitDate, so it stays 0 on a new record.
     */
    private long lastVisitDate;
    private boolean displayNotification;

    public Room() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDisplayNotification(true);
    }

    /**
     * lastText stays null and lastVisitDate stays 0 until their setters run.
     */
    public Room(String roomId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDisplayNotification(true);
        setRoomId(roomId);
    }

    @Override
    public String toString() {
        return "RoomLocalInfo{" +
                "roomId='" + getRoomId() + '\'' +
                ", lastText='" + getLastText() + '\'' +
                ", lastVisitDate=" + getLastVisitDate() +
                ", displayNotification=" + isDisplayNotification() +
                '}';
    }

    @Override public String getRoomId() {
        return roomId;
    }

    @Override public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override public String getLastText() {
        return lastText;
    }

    @Override public void setLastText(String lastText) {
        this.lastText = lastText;
    }

    @Override public long getLastVisitDate() {
        return lastVisitDate;
    }

    @Override public void setLastVisitDate(long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    @Override public boolean isDisplayNotification() {
        return displayNotification;
    }

    @Override public void setDisplayNotification(boolean displayNotification) {
        this.displayNotification = displayNotification;
    }
}
