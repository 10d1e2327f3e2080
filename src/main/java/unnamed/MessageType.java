/*
 * Maps chat message kinds to integer codes.
 */
package unnamed;

public enum MessageType {
    TEXT(1), PHOTO(2), AUDIO(3), NOTIFICATION(4), BOT(10);

    public final int value;

    /**
     * Returns null for an unknown code, such as parse(5), so callers must check the result.
     */
    public static MessageType parse(int type) {
        int length = MessageType.values().length;
        for (int i = 0; i < length; i++) {
            if (MessageType.values()[i].value == type) {
                return MessageType.values()[i];
            }
        }
        return null;
    }

    MessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
