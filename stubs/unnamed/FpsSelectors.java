// Stand-in for the camera library's frame rate selectors (Fotoapparat 2, which is not served).
package unnamed;

public final class FpsSelectors {
    private FpsSelectors() {
    }

    /** The range with the highest top rate; among those, the highest bottom rate. */
    public static Selector<Iterable<FpsRange>, FpsRange> highest() {
        return ranges -> {
            FpsRange best = null;
            for (FpsRange range : ranges) {
                if (best == null || range.max > best.max || (range.max == best.max && range.min > best.min)) {
                    best = range;
                }
            }
            return best;
        };
    }
}
