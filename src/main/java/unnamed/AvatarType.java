/*
 * Maps avatar kinds to integer codes. parse throws on an unknown code, and existAvatar tells
 * whether a kind carries its own image.
 */
package unnamed;

public enum AvatarType {
    DEFAULT(1), CUSTOM(2), SOCIAL(3);

    public final int value;

    /**
     * For example, parse(3) yields SOCIAL, and parse(0) throws IllegalArgumentException.
     */
    public static AvatarType parse(int value) {
        int length = AvatarType.values().length;
        for (int i = 0; i < length; i++) {
            if (AvatarType.values()[i].value == value) {
                return AvatarType.values()[i];
            }
        }
        throw new IllegalArgumentException("Incorrect type value - " + String.valueOf(value));
    }

    AvatarType(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AvatarType{");
        sb.append("value=").append(value);
        sb.append('}');
        return sb.toString();
    }

    public final int getValue() {
        return value;
    }

    /**
     * True for CUSTOM and SOCIAL only, so DEFAULT reports no avatar.
     */
    public final boolean existAvatar() {
        return this == CUSTOM || this == SOCIAL;
    }
}
