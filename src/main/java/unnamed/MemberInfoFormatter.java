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

    /**
     * Every known kind (text, photo, voice, notification, bot) keeps its own rows in a run; a kind
     * this version doesn't know takes the run's "unsupported message" rows.
     */
    public static boolean isSpecialType(MessageType type) {
        return type != null;
    }
}
