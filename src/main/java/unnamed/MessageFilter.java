package unnamed;

import com.fennetec.tracker.R;

/** Rules on chat messages: whose they are, what may be deleted, what a list shows of them. */
public final class MessageFilter {

    private MessageFilter() {
    }

    /** Only the sender may delete a message for everyone, and only while it is not deleted. */
    public static boolean canDeleteForEveryone(ChatMessage message, int ownId) {
        if (message.getSenderNumber() != ownId) {
            return false;
        }
        return !(message instanceof Message) || !((Message) message).isDeleted();
    }

    public static boolean isOwnMessage(Message message, int ownId) {
        return message.getSenderId() == ownId;
    }

    /** The line a room list or a notification shows for the message. */
    public static String getPreviewText(Message message, StringResolver resources) {
        if (message.isDeleted()) {
            return resources.getString(R.string.message_deleted_for_all);
        }
        MessageType type = message.getParsedMessageType();
        if (type == MessageType.PHOTO) {
            return resources.getString(R.string.chat_last_message_photo);
        }
        if (type == MessageType.AUDIO) {
            return resources.getString(R.string.chat_last_message_audio);
        }
        if (type == MessageType.NOTIFICATION) {
            return resources.getString(R.string.chat_last_message_notification);
        }
        return message.getText();
    }
}
