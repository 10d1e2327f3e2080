/*
 * Dagger factory whose get() returns a new MemberApi built from the MemberNetworkService its
 * provider supplies.
 */
package unnamed;

import com.fennetec.tracker.network.member.MemberNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MemberApiFactory implements Factory {
  private final Provider<MemberNetworkService> memberNetworkServiceProvider;

  private MemberApiFactory(Provider<MemberNetworkService> memberNetworkServiceProvider) {
    this.memberNetworkServiceProvider = memberNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new MemberApi(memberNetworkServiceProvider.get());
  }

  public static MemberApiFactory create(Provider<MemberNetworkService> memberNetworkServiceProvider) {
    return new MemberApiFactory(memberNetworkServiceProvider);
  }
}
