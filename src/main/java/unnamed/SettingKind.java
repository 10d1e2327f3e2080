package unnamed;

/**
 * The app settings a SettingsAppItem chooses: map mode, distance unit, alert kind and battery
 * limit.
 */
public enum SettingKind {
    MAP, DISTANCE, ALERTS, BATTERY
}
