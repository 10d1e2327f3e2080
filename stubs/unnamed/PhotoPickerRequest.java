// Stand-in for PhotoPicker's request builder (me.iwf.photopicker, which is not served): the
// options for PhotoPickerActivity and the intent that carries them.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class PhotoPickerRequest {
    private PhotoPickerRequest() {
    }

    public static final class Builder {
        public final Bundle options = new Bundle();
        public final Intent intent = new Intent();
    }
}
