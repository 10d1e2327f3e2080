package unnamed;

/**
 * The rows of the settings menu; the menu screen opens the matching screen or logs out.
 */
public enum SettingType {
    CIRCLE_SETTINGS, APP_SETTINGS, LANGUAGE, LOG_OUT
}
