package unnamed;

/**
 * In LocalMessage, getMessageType2 returns null for unknown type codes, and getRemoteFileName
 * always returns null.
 */
public interface ChatMessage extends ItemFilter<ChatMessage> {
	public abstract void setStatus2(int status);

	public abstract void setPlaying(boolean isPlaying);

	public abstract String getMessageId();
	
	public abstract long getLocalDate2();
	
	public abstract String getRoomIdentifier();
	
	public abstract String getTextContent();
	
	public abstract int getMessageTypeCode();

	public abstract String getAudioPath();

	public abstract MessageType getMessageType2();

	public abstract boolean isEdited();

	public abstract boolean isDeleted();

	public abstract int getSenderNumber();

	public abstract int getStatus2();

	public abstract boolean isPlaying();

	public abstract String getRemoteFileName();

	public abstract FileUrl getFileUrlInfo();

	public abstract String getFileUrlOrigin();

}
