// Stand-in for PhotoPicker's permission constants (me.iwf.photopicker, which is not served).
package unnamed;

import android.Manifest;

public final class StoragePermissions {
    public static final String[] READ_EXTERNAL = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private StoragePermissions() {
    }
}
