/*
 * Dagger factory that returns a new ChatImageNavigator from each get() call, resolving the
 * ChatImageActivity through its provider each time. The constructor is private, so the static
 * create method is the only way to obtain the factory.
 */
package unnamed;

import com.fennetec.tracker.ui.chat.ChatImageActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatImageNavigatorFactory implements Factory {
  private final Provider<ChatImageActivity> chatImageActivityProvider;

  private ChatImageNavigatorFactory(final Provider<ChatImageActivity> chatImageActivityProvider) {
    this.chatImageActivityProvider = chatImageActivityProvider;
  }

  @Override
  public final Object get() {
    return new ChatImageNavigator(chatImageActivityProvider.get());
  }

  public static ChatImageNavigatorFactory create(final Provider<ChatImageActivity> chatImageActivityProvider) {
    return new ChatImageNavigatorFactory(chatImageActivityProvider);
  }
}
