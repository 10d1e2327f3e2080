package unnamed;

/**
 * The app settings the app settings screen chooses: map mode, distance unit, alert kind and battery
 * limit.
 */
public enum SettingKind {
    MAP, DISTANCE, ALERTS, BATTERY
}
