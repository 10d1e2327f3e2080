/*
 * Chat room row whose identifier is the hash of its room id; it holds display text, last-message
 * date, unread count, a mute flag and a private type. compareByRecency groups rooms by type, then
 * unread before read, then newest date, then title; equals and hashCode cover every field except
 * muted.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.RoomViewHolder;

/**
 * A chat room.
 */
public final class RoomItem extends AbstractItem
{
    public String roomId;
    public String avatarUrl;
    public String title;
    public String message;
    public long date;
    public int unreadCounter;
    public boolean muted;
    /**
     * Distinct from getType(), which returns the fixed view type; this field is read only by
     * compareByRecency, equals, hashCode and toString.
     */
    private int type;

    /** Display name of the last message sender. */
    public String lastSenderName;

    public RoomItem(String roomId, String avatarUrl, String title, String message, long date,
                    int unreadCounter, int type, String lastSenderName)
    {
        this.roomId = roomId;
        this.avatarUrl = avatarUrl;
        this.title = title;
        this.message = message;
        this.date = date;
        this.unreadCounter = unreadCounter;
        this.type = type;
        this.lastSenderName = lastSenderName;

        // roomId must be non-null here, and rooms with equal ids share an identifier.
        withIdentifier(roomId.hashCode());
    }

    @Override
    public final String toString()
    {
        return "RoomItem{"
                + "roomId='" + roomId + '\''
                + ", avatarUrl='" + avatarUrl + '\''
                + ", title='" + title + '\''
                + ", message='" + message + '\''
                + ", date=" + date
                + ", unreadCounter=" + unreadCounter
                + ", type=" + type
                + ", lastSenderName='" + lastSenderName + '\''
                + '}';
    }

    public final int compareByRecency(RoomItem other)
    {
        // by type first
        if (this.type != other.type)
        {
            // Lower type values sort first, e.g. type 0 before type 1, before unread state or date
            // are considered.
            return Integer.compare(this.type, other.type);
        }

        // && binds tighter than ||, so this reads as both zero or both non-zero; only when exactly
        // one side is unread does the final line run, e.g. this with 3 unread and other with 0
        // gives Integer.compare(0, 3) = -1, putting this first. Between two unread rooms the
        // counts themselves are ignored.
        if (this.unreadCounter == 0 && other.unreadCounter == 0
                || this.unreadCounter != 0 && other.unreadCounter != 0)
        {
            // both read or both unread: most-recent first, then by title
            int result = other.date < this.date ? -1 : (other.date == this.date ? 0 : 1);
            if (result == 0)
            {
                // Equal dates fall back to case-sensitive title order via String.compareTo, which
                // throws if this title is null.
                return this.title.compareTo(other.title);
            }
            return result;
        }

        // sort unread first
        return Integer.compare(other.unreadCounter, this.unreadCounter);
    }

    /**
     * muted is not compared, so two rooms that differ only in mute state are equal.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof RoomItem))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        RoomItem roomItem = (RoomItem) o;

        if (date != roomItem.date)
        {
            return false;
        }
        if (unreadCounter != roomItem.unreadCounter)
        {
            return false;
        }
        if (type != roomItem.type)
        {
            return false;
        }
        if (roomId != null ? !roomId.equals(roomItem.roomId) : roomItem.roomId != null)
        {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(roomItem.avatarUrl) : roomItem.avatarUrl != null)
        {
            return false;
        }
        if (title != null ? !title.equals(roomItem.title) : roomItem.title != null)
        {
            return false;
        }
        if (message != null ? !message.equals(roomItem.message) : roomItem.message != null)
        {
            return false;
        }
        return lastSenderName != null ? lastSenderName.equals(roomItem.lastSenderName) :
                roomItem.lastSenderName == null;
    }

    @Override
    public final int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (int) (date ^ (date >>> 32));
        result = 31 * result + unreadCounter;
        result = 31 * result + type;
        result = 31 * result + (lastSenderName != null ? lastSenderName.hashCode() : 0);
        return result;
    }


    // viewholders
    
    @Override
    public final int getType()
    {
        return R.id.list_item_room_message;
    }
    
    @Override
    public final int getLayoutRes()
    {
        return R.layout.item_room;
    }
    
    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view)
    {
        return new RoomViewHolder(view);
    }
}
