/*
 * Outbox chat message kept in Realm under a locally generated id, exposing its fields through
 * ChatMessage so it can be compared with server Message objects. The ItemFilter methods decide how
 * it relates to other messages: accepts matches it to the server copy by id, isSelected finds a
 * duplicate local entry, and getPriority orders it against any other message. applyUploadState
 * keeps fileState and progress in step while an attached file uploads.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class LocalMessage extends RealmObject implements LocalMessageModel, ChatMessage, Identifiable<String> {
 @PrimaryKey
 private String localId; // Locally generated message identifier
 private int circleId;
 private String roomId;
 private long localDate;
 private FileUrl fileUrl;
 private int senderId;
 private String text;
 private int type;
 private String cachedAudioPath; // Path of the cached audio file
 private String amazonFileName; // File name on remote storage
 private int fileState;
 private int progress;
 private int status;
 private boolean playing;

 /**
  * Matches either by a Message's own localId or by the other message's id; for example this id
  * "roomAmember1os1uuidX" accepts a Message whose localId is that string even when its server id
  * differs. A null id on either side never matches.
  */
 @Override
 public final boolean accepts(ChatMessage obj) {
  final ChatMessage chatMessage = obj;
  if (getLocalId() == null || chatMessage.getMessageId() == null) {
   return false;
  }
  final String localId = chatMessage instanceof Message ? ((Message) chatMessage).getLocalId() : null;
  return (localId != null && !localId.isEmpty() && getLocalId().equals(localId))
   || getLocalId().equals(chatMessage.getMessageId());
 }

 /**
  * Only another LocalMessage with the same type code qualifies; photo (778) and audio (779)
  * entries are never treated as duplicates, and otherwise a match needs equal localDate seconds.
  */
 @Override
 public final boolean isSelected(ChatMessage obj) {
  final ChatMessage chatObj = obj;
  if (!(chatObj instanceof LocalMessage)
   || getType() != chatObj.getMessageTypeCode()) {
   return false;
  }
  // Type 772, which getParsedMessageType maps to TEXT, must also have equal text when both texts are
  // non-null.
  if (getType() == 772
   && getText() != null
   && chatObj.getTextContent() != null
   && !getText().equals(chatObj.getTextContent())) {
   return false;
  }
  if (getType() == 778
   || getType() == 779) {
   return false;
  }
  return getLocalDate() == chatObj.getMessageDate();
 }

 /**
  * Comparator-style result: a Message always gets -1, a later localDate gives -1 so in an
  * ascending sort newer entries come first, and on equal dates types 774 and then 773 are placed
  * after the other message before falling back to comparing ids as strings.
  */
 @Override
 public final int getPriority(ChatMessage obj) {
  int result;
  final ChatMessage chatMessage = obj;
  // The local copy and the server's echo of the same message compare equal, so the echo takes
  // its place.
  if (accepts(chatMessage))
   return 0;
  if (chatMessage instanceof Message)
   return -1;
  if (getLocalDate() > chatMessage.getMessageDate())
   return -1;
  if (getLocalDate() < chatMessage.getMessageDate())
   return 1;
  if (getType() == 774)
   return 1;
  if (chatMessage.getMessageTypeCode() == 774)
   return -1;
  if (getType() == 773)
   return 1;
  if (chatMessage.getMessageTypeCode() == 773)
   return -1;
  result = getLocalId().compareTo(chatMessage.getMessageId());
  return result;
 }

 /**
  * No-argument form that Realm needs; it still sets a non-null empty FileUrl and an empty audio
  * path, so getFileUrlOrigin works on a fresh object.
  */
 public LocalMessage() {
  setFileUrl(new FileUrl());
  setCachedAudioPath("");
  this.playing = false;
 }

 public LocalMessage(int sender, int circle, String room) {
  setFileUrl(new FileUrl());
  setCachedAudioPath("");
  this.playing = false;
  setSenderId(sender);
  setCircleId(circle);
  setRoomId(room);
  // Seconds, not milliseconds: 12345678 ms becomes 12345, the unit getMessageDate and the date
  // comparisons above work in.
  long currentTimeMillis = System.currentTimeMillis() / 1000;
  setLocalDate(currentTimeMillis);
  // Built after roomId and senderId are set because it reads them back; room "r7" and sender 42
  // give "roomr7member42os1uuid" followed by a random UUID, so two messages from one sender still
  // differ.
  setLocalId("room"
   + getRoomId()
   + "member"
   + getSenderId()
   + "os1"
   + "uuid"
   + UUID.randomUUID().toString());
 }

 @Override
 public String toString() {
  return "LocalMessage{" +
   "localId='" + getLocalId() + '\'' +
   ", circleId=" + getCircleId() +
   ", roomId='" + getRoomId() + '\'' +
   ", localDate=" + getLocalDate() +
   ", fileUrl=" + getFileUrl() +
   ", senderId=" + getSenderId() +
   ", text='" + getText() + '\'' +
   ", type=" + getType() +
   ", cachedAudioPath='" + getCachedAudioPath() + '\'' +
   ", fileState=" + getFileState() +
   ", amazonFileName='" + getAmazonFileName() + '\'' +
   ", progress=" + getProgress() +
   ", status=" + status +
   ", playing=" + playing +
   '}';
 }

 @Override
 public String getLocalId() {
  return localId;
 }

 @Override
 public int getCircleId() {
  return circleId;
 }

 @Override
 public String getRoomId() {
  return roomId;
 }

 @Override
 public long getLocalDate() {
  return localDate;
 }

 @Override
 public FileUrl getFileUrl() {
  return fileUrl;
 }

 @Override
 public int getSenderId() {
  return senderId;
 }

 @Override
 public String getText() {
  return text;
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
 public int getFileState() {
  return fileState;
 }

 @Override
 public String getAmazonFileName() {
  return amazonFileName;
 }

 @Override
 public int getProgress() {
  return progress;
 }

 @Override
 public void setLocalDate(long localDate) {
  this.localDate = localDate;
 }

 @Override
 public void setFileUrl(FileUrl fileUrl) {
  this.fileUrl = fileUrl;
 }

 @Override
 public final boolean isPlaying() {
  return playing;
 }

 @Override
 public final void setPlaying(boolean playing) {
  this.playing = playing;
 }

 @Override
 public final int getSenderNumber() {
  return getSenderId();
 }

 @Override
 public final int getMessageStatus() {
  return status;
 }

 @Override
 public final void setMessageStatus(int status) {
  this.status = status;
 }

 @Override
 public final FileUrl getFileUrlInfo() {
  return getFileUrl();
 }

 /**
  * Depends on fileUrl being non-null, which both constructors ensure; after setFileUrl(null) this
  * call would throw.
  */
 @Override
 public final String getFileUrlOrigin() {
  return getFileUrl().getOrigin();
 }

 @Override
 public final String getAudioPath() {
  return getCachedAudioPath();
 }

 /**
  * The plain and the doubled code map to the same kind, so both 778 and 7788 give PHOTO.
  */
 @Override
 public final MessageType getParsedMessageType() {
  switch (getType()) {
   case 772:
   case 7722:
    return MessageType.TEXT;
   case 778:
   case 7788:
    return MessageType.PHOTO;
   case 779:
   case 7799:
    return MessageType.AUDIO;
   default:
    return null;
  }
 }

 @Override
 public final String getTextContent() {
  return getText();
 }

 @Override
 public final int getMessageTypeCode() {
  return getType();
 }

 @Override
 public final long getMessageDate() {
  return getLocalDate();
 }

 @Override
 public final boolean isEdited() {
  return false;
 }

 /**
  * An outbox message is never deleted on the server; only a Message carries a delete status.
  */
 @Override
 public final boolean isDeleted() {
  return false;
 }

 @Override
 public final String getRemoteFileName() {
  return null;
 }

 /**
  * For an outbox entry the message id is its localId, the value accepts compares against a server
  * Message's localId.
  */
 @Override
 public final String getMessageId() {
  return getLocalId();
 }

 @Override
 public final String getRoomIdentifier() {
  return getRoomId();
 }

 @Override
 public final String getIdentifier() {
  return getLocalId();
 }

 /**
  * Records the status value in fileState and sets a fixed progress percentage: 5 while uploading,
  * 100 once uploaded, 0 on CREATED or ERROR; any other status leaves progress unchanged.
  */
 public final void applyUploadState(UploadStatus uploadStatus) {
  setFileState(uploadStatus.getValue());
  switch (uploadStatus) {
   case UPLOADING:
    setProgress(5);
    return;
   case UPLOADED:
    setProgress(100);
    return;
   case CREATED:
   case ERROR:
    setProgress(0);
    return;
   default:
    return;
  }
 }

 @Override
 public void setLocalId(String id) {
  this.localId = id;
 }

 @Override
 public void setCircleId(int circleIdentifier) {
  this.circleId = circleIdentifier;
 }

 @Override
 public void setRoomId(String id) {
  this.roomId = id;
 }

 @Override
 public void setSenderId(int senderId) {
  this.senderId = senderId;
 }

 @Override
 public void setText(String text) {
  this.text = text;
 }

 @Override
 public void setType(int type) {
  this.type = type;
 }

 @Override
 public void setCachedAudioPath(String audioPath) {
  this.cachedAudioPath = audioPath;
 }

 @Override
 public void setAmazonFileName(String fileName) {
  this.amazonFileName = fileName;
 }

 @Override
 public void setFileState(int state) {
  this.fileState = state;
 }

 @Override
 public void setProgress(int percentCompletion) {
  this.progress = percentCompletion;
 }
}
