// Stand-in for the camera library's basic selectors (Fotoapparat 2, which is not served).
package unnamed;

public final class SingleSelectors {
    private SingleSelectors() {
    }

    /** Picks the value when the camera offers it, else nothing. */
    public static <T> Selector<Iterable<T>, T> single(T value) {
        return offered -> {
            for (T item : offered) {
                if (item.equals(value)) {
                    return value;
                }
            }
            return null;
        };
    }

    /** The first selector that picks something wins. */
    @SafeVarargs
    public static <I, O> Selector<I, O> firstOf(Selector<I, O>... selectors) {
        return offered -> {
            for (Selector<I, O> selector : selectors) {
                O picked = selector.select(offered);
                if (picked != null) {
                    return picked;
                }
            }
            return null;
        };
    }
}
