/*
 * Calls a fragment makes on its presenter across its lifecycle, ending with destroy when the view
 * is torn down.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface PresenterLifecycle {
    void destroy();

    void onResume();

    void onPause();

    void onCreate(Bundle state);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
