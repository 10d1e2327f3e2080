/*
 * Fragment navigator for the chat activity; it only inherits FragmentAnimator's behaviour.
 */
package unnamed;

import com.fennetec.tracker.ui.chat.ChatActivity;

import javax.inject.Inject;

public final class ChatNavigator extends FragmentAnimator {

    @Inject
    ChatNavigator(ChatActivity activity) {
        super(activity);
    }
}
