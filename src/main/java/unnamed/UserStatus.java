/*
 * Maps member status states to integer codes.
 */
package unnamed;

public enum UserStatus {
    NORMAL(0), GPS_OFF(1), OFFLINE(2), LOGOUT(3), GHOST_MODE(4), DELETE_APP(5);

    public final int value;

    /**
     * NORMAL is both code 0 and the fallback, so parse(9) and parse(0) both yield NORMAL.
     */
    public static UserStatus parse(int value) {
        int length = UserStatus.values().length;
        for (int i = 0; i < length; i++) {
            if (UserStatus.values()[i].value == value) {
                return UserStatus.values()[i];
            }
        }
        return NORMAL;
    }

    UserStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
