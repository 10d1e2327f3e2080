package unnamed;

import android.content.Context;

import com.fennetec.tracker.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the App instance so that it can be injected as a plain Context.
 */
@Singleton
public final class AppContextHolder {
    public Context context;

    @Inject
    AppContextHolder(App context) {
        this.context = context;
    }
}
