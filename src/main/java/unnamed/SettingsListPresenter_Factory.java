/*
 * Dagger factory that builds a new SettingsListPresenter on each get call from freshly fetched
 * member store and list view values; create is the only entry point because the constructor is
 * private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsListPresenter_Factory implements Factory {

	private final Provider<MemberStore> memberStoreProvider;

	private final Provider<SettingsListView> viewProvider;

	private SettingsListPresenter_Factory(Provider<MemberStore> memberStoreProvider, Provider<SettingsListView> viewProvider) {
		this.memberStoreProvider = memberStoreProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public final Object get() {
		return new SettingsListPresenter(memberStoreProvider.get(), viewProvider.get());
	}

	public static SettingsListPresenter_Factory create(Provider<MemberStore> memberStoreProvider, Provider<SettingsListView> viewProvider) {
		return new SettingsListPresenter_Factory(memberStoreProvider, viewProvider);
	}
}
