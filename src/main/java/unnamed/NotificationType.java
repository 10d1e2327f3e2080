/*
 * Maps notification kinds to integer codes. parse rejects unknown codes instead of defaulting.
 */
package unnamed;

public enum NotificationType {
    CHECK_IN(1), HELP_ALERT(2), CHAT(3), BATTERY_ALERT(4), SPEED_LIMIT(5);

    private int value;

    /**
     * For example, parse(3) yields CHAT, and parse(6) throws IllegalArgumentException.
     */
    public static NotificationType parse(int value) {
        int length = NotificationType.values().length;
        for (int i = 0; i < length; i++) {
            if (NotificationType.values()[i].value == value) {
                return NotificationType.values()[i];
            }
        }
        throw new IllegalArgumentException("Incorrect type value - " + String.valueOf(value));
    }

    NotificationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
