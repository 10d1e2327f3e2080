package unnamed;

public interface MainEmptyPresenter extends ActivityComponent {
    /**
     * Zero-based index of the stored battery alert threshold, into the thresholds' string array.
     */
    int getBatteryThresholdIndex();
}
