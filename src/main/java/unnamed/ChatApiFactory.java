/*
 * Dagger factory that builds a ChatApi from whatever ChatNetworkService its provider returns;
 * every get() call constructs a new instance.
 */
package unnamed;

import com.fennetec.tracker.network.chat.ChatNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatApiFactory implements Factory {
  private final Provider<ChatNetworkService> chatNetworkServiceProvider;

  private ChatApiFactory(Provider<ChatNetworkService> chatNetworkServiceProvider) {
    this.chatNetworkServiceProvider = chatNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new ChatApi(chatNetworkServiceProvider.get());
  }

  public static ChatApiFactory create(Provider<ChatNetworkService> chatNetworkServiceProvider) {
    return new ChatApiFactory(chatNetworkServiceProvider);
  }
}
