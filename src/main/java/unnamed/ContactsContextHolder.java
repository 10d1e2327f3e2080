package unnamed;

import android.content.Context;

import com.fennetec.tracker.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the App instance so that it can be injected as a plain Context.
 */
@Singleton
public final class ContactsContextHolder {
    public Context context;

    @Inject
    ContactsContextHolder(App context) {
        this.context = context;
    }
}
