package unnamed;

import io.realm.Realm;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmProviderFactory implements Factory {
  private final RealmModule module;

  private RealmProviderFactory(RealmModule module) {
    this.module = module;
  }

  /**
   * Each get() calls provideRealm() again, so this factory holds no instance.
   */
  @Override public final Object get() {
    return provideRealm();
  }

  public static RealmProviderFactory create(RealmModule module) {
    return new RealmProviderFactory(module);
  }

  /**
   * The message is passed to dat.a together with the value of Realm.getDefaultInstance().
   */
  public static Realm provideRealm() {
    return Preconditions.checkNotNull(Realm.getDefaultInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
