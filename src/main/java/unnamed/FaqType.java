package unnamed;

/**
 * The FAQ's categories, in the order the FAQ screen lists them. The value is the category's
 * position in that list; it is what the detail screen's arguments carry.
 */
public enum FaqType {
    GENERAL(0), CIRCLES(1), PREMIUM(2), MAP_LOCATION(3), PLACES(4), ACCOUNT(5);

    private final int value;

    /**
     * Only the values above parse; any other throws IllegalArgumentException.
     */
    public static FaqType parse(int value) {
        for (FaqType type : FaqType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Incorrect type value - " + value);
    }

    FaqType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
