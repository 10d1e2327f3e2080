/*
 * Stores one chat message from the server and adapts it to the ChatMessage and MessageAccessor
 * contracts. fromResponses and the MessageResponse constructor copy server fields, wrapping an
 * optional file URL in FileUrl and an optional notification payload in LocationInfo. The date
 * constructor builds a message of type 774 whose id comes from the date. Two numeric codes sit
 * side by side: messageType is the server kind that MessageType.parse reads, and type is the local
 * display code taken from the response's localType or recomputed by setOutgoingType. isEdited,
 * isNotification, isTextOrMedia and getPriority test type. accepts decides when a server copy and
 * a local copy are the same message, and getPriority relies on it to report such pairs as equal.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Message extends RealmObject implements ChatMessage, Identifiable, MessageAccessor {

    /**
     * These map the ChatMessage status accessors onto the stored status field.
     */
    @Override public final int getMessageStatus() { return getStatus(); }
    @Override public final void setMessageStatus(int status) { setStatus(status); }

    /**
     * responses must be non-null because its size is read directly. The messages keep the input
     * order.
     */
    public static List<Message> fromResponses(List<MessageResponse> responses) {
        List<Message> list = new ArrayList<>();
        for (int i = 0, m = responses.size(); i < m; i++) {
            MessageResponse x = responses.get(i);
            list.add(new Message(x));
        }
        return list;
    }

    /**
     * Newest date sorts first. A LocalMessage always sorts before this message. On equal dates,
     * types 774 and then 773 go after the rest, and the last tie-break is the reverse order of the
     * ids.
     */
    @Override
    public final int getPriority(ChatMessage other) {
        // Example: this at date 200 and the other at 100 gives -1, so this comes first. On a full
        // tie, an id "a" for this and "b" for the other give "b".compareTo("a") = 1, so the larger
        // id comes first.
        ChatMessage another = other;
        // The same message (this server copy and its local copy) compares equal.
        if (this.accepts(another)) return 0;
        if (another instanceof LocalMessage) return 1;
        if (this.getDate() > another.getMessageDate()) return -1;
        if (this.getDate() < another.getMessageDate()) return 1;
        if (this.getType() == 774) return 1;
        if (another.getMessageTypeCode() == 774) return -1;
        if (this.getType() == 773) return 1;
        if (another.getMessageTypeCode() == 773) return -1;
        return another.getMessageId().compareTo(getId());
    }
    @Override
    public final boolean accepts(ChatMessage o) {
        final ChatMessage another = o;
        boolean result = false;
        if (getId() == null || another.getMessageId() == null) return false;
        if (!TextUtils.isEmpty(getLocalId())) {
            result = getLocalId().equals(another.getMessageId());
            if (result) return true;
        }
        if (another instanceof Message) {
            if (!TextUtils.isEmpty(((Message) another).getLocalId())) {
                result = getId().equals(((Message)another).getLocalId());
                if (result) return true;
            }
            // Reached only after the id-to-local-id check failed. Its result feeds the final or,
            // so differing local ids still let equal ids match.
            if (!TextUtils.isEmpty(getLocalId())) {
                result = getLocalId().equals(((Message)another).getLocalId());
            }
        }
        return result || getId().equals(another.getMessageId());
    }

    @Override
    public final boolean isSelected(ChatMessage o) {
        final ChatMessage another = o;
        boolean metaEquals = false;
        if (another instanceof Message) {
            metaEquals = (this.getDeleteStatus() == ((Message) another).getDeleteStatus())
                    && (this.getStatus() == another.getMessageStatus());
        }
        return this.getText().equals(another.getTextContent())
                && this.getDate() == another.getMessageDate()
                && (this.getType() == another.getMessageTypeCode() && metaEquals);
    }

    @Override
    public final String getRemoteFileName() {
        return getSenderName();
    }

    @Override
    public final boolean isEdited() {
        // 774 is also the type that the date constructor assigns, so such messages count as
        // edited. getPriority places both codes after other messages of the same date.
        return getType() == 774 || getType() == 773;
    }

    @Override
    public final int getSenderNumber() { return getSenderId(); }
    @Override
    public final String getMessageId() {
        return getId();
    }
    @Override
    public final long getMessageDate() { return getDate(); }
    @Override
    public final String getRoomIdentifier() { return getRoomId(); }
    @Override
    public final String getTextContent() { return getText(); }
    @Override
    public final boolean isPlaying() { return playing; }
    @Override
    public final void setPlaying(boolean value) { playing = value; }
    @Override
    public final int getMessageTypeCode() { return getType(); }

    @Override
    public final String getAudioPath() { return getCachedAudioPath(); }

    @Override
    public final Object getIdentifier() {
        return getId();
    }
    /**
     * The Realm primary key. The constructors start it as an empty string before any response
     * value replaces it.
     */
    @PrimaryKey
    private String id;
    private int circleId;
    private String roomId;
    private long date;
    /**
     * The id echoed back for a message sent from this device, empty when there is none. accepts
     * and isLocal test it with TextUtils.isEmpty.
     */
    private String localId;
    private int senderId;
    private int recipientId;
    private String text;
    private String senderName;
    /**
     * Starts at 1 in every constructor until a response value replaces it.
     */
    private int status;
    /**
     * The server's message kind, which MessageType.parse turns into the enum that setOutgoingType
     * switches on.
     */
    private int messageType;
    private int deleteStatus;
    /**
     * The local display code that isEdited, isNotification, isTextOrMedia and getPriority compare
     * against fixed values.
     */
    private int type;
    /**
     * The audio playback flag, set to false by every constructor.
     */
    private boolean playing;
    private String cachedAudioPath;
    private LocationInfo notification;
    private FileUrl fileUrl;

    /**
     * Defaults the strings to empty and fileUrl to an empty FileUrl, so these getters return
     * values even before any response is copied in.
     */
    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId("");
        setRoomId("");
        setLocalId("");
        setFileUrl(new FileUrl());
        setText("");
        setSenderName("");
        setStatus(1);
        setCachedAudioPath("");
        playing = false;
    }

    public Message(long date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId("");
        setRoomId("");
        setLocalId("");
        setFileUrl(new FileUrl());
        setText("");
        setSenderName("");
        setStatus(1);
        setCachedAudioPath("");
        playing = false;
        // roomId was just set to an empty string, so the id is just the date's digits: date 1500
        // gives id "1500".
        setId(getRoomId() != null ? String.valueOf(getRoomId() + date) : String.valueOf(date));
        setDate(date);
        // Type 774 marks the result as edited, and getPriority sorts it after other messages with
        // the same date.
        setType(774);
    }

    public Message(MessageResponse x) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId("");
        setRoomId("");
        setLocalId("");
        setFileUrl(new FileUrl());
        setText("");
        setSenderName("");
        setStatus(1);
        setCachedAudioPath("");
        playing = false;
        // Response values replace the defaults as they are, so a null id, text or local id from
        // the server is stored as null. accepts returns false whenever either id is null.
        setId(x.id);
        setCircleId(x.circleId);
        setRoomId(x.roomId);
        setDate(x.date);
        setLocalId(x.localId);
        setSenderId(x.senderId);
        setRecipientId(x.recipientId);
        setText(x.text);
        setSenderName(x.senderName);
        setStatus(x.status);
        setMessageType(x.messageType);
        setDeleteStatus(x.deleteStatus);
        // The display code comes from the response's localType, not from messageType.
        // setOutgoingType can recompute it from messageType later.
        setType(x.localType);
        // Only a present file URL replaces the empty default, so getFileUrl keeps a value either
        // way.
        if (x.fileUrl != null) setFileUrl(new FileUrl(x.fileUrl));
        MessageNotificationResponse notificationResponse = x.notificationResponse;
        // Without a payload, notification stays null, and getNotificationOrDefault covers that
        // case.
        if (notificationResponse != null) {
            setNotification(new LocationInfo(notificationResponse));
        }
    }

    @Override
    public String toString() {
        return "Message{" +
                "id='" + getId() + '\'' +
                ", localId='" + getLocalId() + '\'' +
                ", date=" + getDate() +
                ", circleId=" + getCircleId() +
                ", roomId='" + getRoomId() + '\'' +
                ", fileUrl=" + getFileUrl() +
                ", senderId=" + getSenderId() +
                ", recipientId=" + getRecipientId() +
                ", text='" + getText() + '\'' +
                ", senderName='" + getSenderName() + '\'' +
                ", status=" + getStatus() +
                ", messageType=" + getMessageType() +
                ", deleteStatus=" + getDeleteStatus() +
                ", notification=" + getNotification() +
                ", type=" + getType() +
                ", cachedAudioPath='" + getCachedAudioPath() + '\'' +
                ", playing=" + playing +
                '}';
    }

    // Picks the outgoing or incoming type code for the message kind
    public final void setOutgoingType(boolean outgoing) {
        // An unparsable messageType leaves type unchanged, and so does any kind that has no case
        // below. Example: a TEXT message becomes 772 when outgoing and 771 when incoming, and
        // NOTIFICATION gets 7800 either way.
        final MessageType type = MessageType.parse(getMessageType());
        if (type == null) return;
        switch (type) {
            case TEXT:
                setType(outgoing ? 772 : 771);
                break;
            case BOT:
                setType(outgoing ? 7723 : 7712);
                break;
            case PHOTO:
                setType(outgoing ? 778 : 776);
                break;
            case AUDIO:
                setType(outgoing ? 779 : 777);
                break;
            case NOTIFICATION:
                setType(7800);
                break;
        }
    }

    @Override
    public final MessageType getParsedMessageType() { return MessageType.parse(getMessageType()); }

    /**
     * Creates and stores an empty FileUrl when none is set, so this accessor never returns null.
     * getFileUrlOrigin reads getFileUrl directly and skips this step.
     */
    @Override
    public final FileUrl getFileUrlInfo() {
        if (getFileUrl() == null) {
            setFileUrl(new FileUrl());
        }
        return getFileUrl();
    }

    @Override
    public final String getFileUrlOrigin() { return getFileUrl().getOrigin(); }

    /**
     * True only for the outgoing text, photo and audio codes that setOutgoingType(true) assigns.
     * The outgoing bot code 7723 and every incoming code give false.
     */
    public final boolean isTextOrMedia() { return getType() == 772 || getType() == 778 || getType() == 779; }

    /**
     * A missing payload yields a new unsaved LocationInfo with empty strings, and the message's
     * own notification field stays null.
     */
    public final LocationInfo getNotificationOrDefault() { return getNotification() == null ? new LocationInfo() : getNotification(); }

    /**
     * 7800 is the code that setOutgoingType gives NOTIFICATION messages, whatever the direction.
     */
    public final boolean isNotification() { return getType() == 7800; }

    /**
     * Any non-zero delete status counts as deleted, not only 1.
     */
    public final boolean isDeleted() { return getDeleteStatus() != 0; }

    /**
     * Sent from this device: the server echoes the local id of the outbox copy.
     */
    public final boolean isLocal() { return !TextUtils.isEmpty(getLocalId()); }


    @Override
    public int getCircleId() {
        return circleId;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public int getRecipientId() {
        return recipientId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public int getSenderId() {
        return senderId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public int getDeleteStatus() {
        return deleteStatus;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getCachedAudioPath() {
        return cachedAudioPath;
    }

    @Override
    public LocationInfo getNotification() {
        return notification;
    }

    @Override
    public FileUrl getFileUrl() {
        return fileUrl;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    @Override
    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setCachedAudioPath(String cachedAudioPath) {
        this.cachedAudioPath = cachedAudioPath;
    }

    @Override
    public void setNotification(LocationInfo notification) {
        this.notification = notification;
    }

    @Override
    public void setFileUrl(FileUrl fileUrl) {
        this.fileUrl = fileUrl;
    }
}
