/*
 * Dagger factory that builds a new ChatViewHolder from the ChatActivity provider on each get and
 * keeps no instance of its own.
 */
package unnamed;

import com.fennetec.tracker.ui.chat.ChatActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatViewHolderFactory implements Factory {

    private final Provider<ChatActivity> activityProvider;

    private ChatViewHolderFactory(Provider<ChatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ChatViewHolderFactory create(Provider<ChatActivity> activityProvider) {
        return new ChatViewHolderFactory(activityProvider);
    }

    @Override
    public final Object get() {
        return new ChatViewHolder(activityProvider.get());
    }
}
