// Stand-in for the camera library's configuration update (Fotoapparat 2, which is not served), as
// far as the callers change it: the flash mode.
package unnamed;

public final class FlashConfiguration {
    final Selector flashMode;

    FlashConfiguration(Selector flashMode) {
        this.flashMode = flashMode;
    }

    public static FlashConfiguration copy(FlashConfiguration cfg, Selector flashMode) {
        return new FlashConfiguration(flashMode);
    }

    public static final class Builder {
        public FlashConfiguration configuration = new FlashConfiguration(null);
    }
}
