/*
 * Fragment navigator tied to the chat image activity; it adds no methods to FragmentAnimator.
 */
package unnamed;

import com.fennetec.tracker.ui.chat.ChatImageActivity;

import javax.inject.Inject;

public final class ChatImageNavigator extends FragmentAnimator {

    @Inject
    ChatImageNavigator(ChatImageActivity activity) {
        super(activity);
    }
}
