package unnamed;

/**
 * The app settings the app settings screen chooses: map mode, distance unit, alert kind and battery
 * limit, each with the number of choices it offers.
 */
public enum SettingKind {
    MAP(2), DISTANCE(2), ALERTS(4), BATTERY(3);

    private final int selectableCount;

    SettingKind(int selectableCount) {
        this.selectableCount = selectableCount;
    }

    public final int getSelectableCount() {
        return selectableCount;
    }
}
