/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a SocketService.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.services.SocketService;

public abstract class SocketServiceInjector {

    public interface Component extends AndroidInjector<SocketService> {

        abstract class Builder extends AndroidInjector.Builder<SocketService> { }
    }
}
