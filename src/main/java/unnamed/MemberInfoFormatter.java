package unnamed;

/** Which chat messages the message list hides and which are drawn in their own row kinds. */
public final class MemberInfoFormatter {

    /** Delete status of a message deleted for this user only (2 is for everyone). */
    private static final int DELETED_FOR_ME = 1;

    private MemberInfoFormatter() {
    }

    public static boolean isHidden(Message message) {
        return message.getDeleteStatus() == DELETED_FOR_ME;
    }

    /** Photos, voice messages, notifications and bot messages keep their own rows in a run. */
    public static boolean isSpecialType(MessageType type) {
        return type != null && type != MessageType.TEXT;
    }
}
