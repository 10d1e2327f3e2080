/*
 * Maps account kinds to fixed integer codes and back. parse scans each constant for a matching
 * code and throws instead of falling back to a default, so an unrecognised code fails right away.
 */
package unnamed;

public enum AccountType {
    EMAIL(1), GOOGLE(2), FACEBOOK(3);

    private int typeValue;

    /**
     * For example, parse(2) yields GOOGLE, and parse(4) throws IllegalArgumentException.
     */
    public static AccountType parse(int typeValue) {
        int length = AccountType.values().length;
        for (int i = 0; i < length; i++) {
            if (AccountType.values()[i].typeValue == typeValue) {
                return AccountType.values()[i];
            }
        }
        throw new IllegalArgumentException("Incorrect type value - " + String.valueOf(typeValue));
    }

    AccountType(int typeValue) {
        this.typeValue = typeValue;
    }

    /**
     * Prints only the code, so EMAIL shows as AccountType{typeValue=1}. Use name() when the
     * constant name is needed.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AccountType{");
        sb.append("typeValue=").append(typeValue);
        sb.append('}');
        return sb.toString();
    }

    public final int getTypeValue() {
        return typeValue;
    }
}
