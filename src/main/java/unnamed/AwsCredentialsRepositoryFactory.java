/*
 * Dagger factory that builds a new AwsCredentialsRepository on each get() from the
 * AwsNetworkService its provider returns. The private constructor leaves create as the only entry
 * point.
 */
package unnamed;

import com.fennetec.tracker.network.aws.AwsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AwsCredentialsRepositoryFactory implements Factory {
  private final Provider<AwsNetworkService> serviceProvider;

  private AwsCredentialsRepositoryFactory(
      Provider<AwsNetworkService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new AwsCredentialsRepository(serviceProvider.get());
  }

  public static AwsCredentialsRepositoryFactory create(
      Provider<AwsNetworkService> serviceProvider) {
    return new AwsCredentialsRepositoryFactory(serviceProvider);
  }

}
