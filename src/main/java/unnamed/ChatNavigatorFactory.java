/*
 * Dagger factory that produces a new ChatNavigator on each get() call from the ChatActivity its
 * provider supplies. Factory instances come only from the static create method.
 */
package unnamed;

import com.fennetec.tracker.ui.chat.ChatActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatNavigatorFactory implements Factory {
  private final Provider<ChatActivity> chatActivityProvider;

  private ChatNavigatorFactory(final Provider<ChatActivity> chatActivityProvider) {
    this.chatActivityProvider = chatActivityProvider;
  }

  @Override
  public final Object get() {
    return new ChatNavigator(chatActivityProvider.get());
  }

  public static ChatNavigatorFactory create(final Provider<ChatActivity> chatActivityProvider) {
    return new ChatNavigatorFactory(chatActivityProvider);
  }
}
