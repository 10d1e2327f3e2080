package unnamed;

/** Orders names for lists (also called Comparators). */
public final class Strings {

    private Strings() {
    }

    /** Case-insensitive order; a missing name sorts first. */
    public static int compare(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareToIgnoreCase(second);
    }
}
