/*
 * Common read interface for chat messages, so LocalMessage and server Message objects can be
 * handled as one type; through ItemFilter it adds accepts, isSelected and getPriority, which
 * LocalMessage uses to pair and order entries.
 */
package unnamed;

/**
 * In LocalMessage, getParsedMessageType returns null for unknown type codes, and getRemoteFileName
 * always returns null.
 */
public interface ChatMessage extends ItemFilter<ChatMessage> {
	public abstract void setMessageStatus(int status);

	public abstract void setPlaying(boolean isPlaying);

	public abstract String getMessageId();
	
	public abstract long getMessageDate();
	
	public abstract String getRoomIdentifier();
	
	public abstract String getTextContent();
	
	/**
	 * Raw integer code, such as 772 or 7722 for text, which getParsedMessageType turns into a
	 * MessageType.
	 */
	public abstract int getMessageTypeCode();

	public abstract String getAudioPath();

	public abstract MessageType getParsedMessageType();

	public abstract boolean isEdited();

	public abstract boolean isDeleted();

	public abstract int getSenderNumber();

	public abstract int getMessageStatus();

	public abstract boolean isPlaying();

	public abstract String getRemoteFileName();

	public abstract FileUrl getFileUrlInfo();

	public abstract String getFileUrlOrigin();

}
