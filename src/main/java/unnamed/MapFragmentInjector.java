package unnamed;

public final class MapFragmentInjector<T extends IndexedScreen> {
  /**
   * Sets the field directly. This must happen before onDestroy, which disposes through markerCache.
   */
  public static <T extends IndexedScreen> void injectPresenter(BaseMapFragment<T> instance,
      MessageStatusStore presenter) {
    instance.markerCache = presenter;
  }
}
