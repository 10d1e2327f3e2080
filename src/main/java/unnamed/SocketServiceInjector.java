package unnamed;

import com.fennetec.tracker.services.SocketService;

/**
 * Component and Builder pair typed to SocketService as injection target.
 */
public abstract class SocketServiceInjector {

    public interface Component extends ActivityComponent2<SocketService> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<SocketService> { }
    }
}
