/*
 * Detects the device vendor once and caches it in CacheStorage. It also counts how often the
 * vendor hint was offered, so the hint is offered at most five times.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeviceTypePreferences extends StoreBase {

    @Inject
    DeviceTypePreferences(CacheStorage store) {
        super(store);
    }

    private int getDeviceTypeShowedCount() {
        return store.getOrDefault("key_device_type_showed_count", 0);
    }

    public final DeviceVendor getVendor() {
        // -1 means no vendor is stored yet. The first call detects the vendor and writes its int
        // value, so later calls parse the stored int instead of detecting again.
        int vendor = store.getOrDefault("key_device_type_settings_model", -1);
        if (vendor == -1) {
            DeviceVendor deviceVendor = DeviceUtils.detectVendor();
            store.putInt("key_device_type_settings_model", deviceVendor.getValue());
            return deviceVendor;
        } else {
            return DeviceVendor.parse(vendor);
        }
    }

    public final boolean shouldShowHint() {
        // Trace: counts 0 to 4 are bumped to 1 to 5 and fall through to the vendor test, so at
        // most five calls can return true. From count 5 on, it returns false without writing.
        if (getDeviceTypeShowedCount() > 4) {
            return false;
        }
        int deviceTypeShowedCount = getDeviceTypeShowedCount();
        if (deviceTypeShowedCount <= 4) {
            store.putInt("key_device_type_showed_count", deviceTypeShowedCount + 1);
        }
        return getVendor() == DeviceVendor.XIAOMI || getVendor() == DeviceVendor.MEIZU;
    }
}
