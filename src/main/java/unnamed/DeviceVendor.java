/*
 * Maps device vendors to integer codes. parse falls back to OTHER, so parse(7) yields OTHER rather
 * than failing.
 */
package unnamed;

public enum DeviceVendor {
    XIAOMI(1), MEIZU(2), OTHER(3);

    private int value;

    public static DeviceVendor parse(int value) {
        int length = DeviceVendor.values().length;
        for (int i = 0; i < length; i++) {
            if (DeviceVendor.values()[i].value == value) {
                return DeviceVendor.values()[i];
            }
        }
        return OTHER;
    }

    DeviceVendor(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
