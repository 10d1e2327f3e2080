package unnamed;

import com.fennetec.tracker.ui.chat.chat.view.ChatFragment;

/**
 * Component and Builder pair typed to ChatFragment as injection target.
 */
public abstract class ChatFragmentInjector {

    public interface Component extends ActivityComponent2<ChatFragment> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<ChatFragment> {
        }
    }
}
