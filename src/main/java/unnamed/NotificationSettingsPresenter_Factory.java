/*
 * Dagger factory holding one Provider per NotificationSettingsPresenter constructor argument. Each
 * get call resolves all five and builds a new presenter, which reads the profile's premium flag
 * and then asks the profile store to refresh. The constructor is private, so create is the only
 * way to build the factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationSettingsPresenter_Factory implements Factory {
	/**
	 * Holds the DeviceTypePreferences provider, whose value becomes the presenter's first
	 * constructor argument.
	 */
	private final Provider<DeviceTypePreferences> locationHelperProvider;

	private final Provider<StringResolver> resourcesProvider;

	private final Provider<UserProfileStore> userProfileStoreProvider;

	private final Provider<MemberStore> memberStoreProvider;

	private final Provider<NotificationListView> viewProvider;

	private NotificationSettingsPresenter_Factory(Provider<DeviceTypePreferences> locationHelperProvider, Provider<StringResolver> resourcesProvider, Provider<UserProfileStore> userProfileStoreProvider, Provider<MemberStore> memberStoreProvider, Provider<NotificationListView> viewProvider) {
		this.locationHelperProvider = locationHelperProvider;
		this.resourcesProvider = resourcesProvider;
		this.userProfileStoreProvider = userProfileStoreProvider;
		this.memberStoreProvider = memberStoreProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public final Object get() {
		// Arguments must stay in constructor order: DeviceTypePreferences, StringResolver,
		// UserProfileStore, MemberStore, then the view.
		return new NotificationSettingsPresenter(locationHelperProvider.get(), resourcesProvider.get(), userProfileStoreProvider.get(), memberStoreProvider.get(), viewProvider.get());
	}

	/**
	 * Providers are stored as given, in the same order as the presenter constructor, and none is
	 * called before get.
	 */
	public static NotificationSettingsPresenter_Factory create(Provider<DeviceTypePreferences> locationHelperProvider, Provider<StringResolver> resourcesProvider, Provider<UserProfileStore> userProfileStoreProvider, Provider<MemberStore> memberStoreProvider, Provider<NotificationListView> viewProvider) {
		return new NotificationSettingsPresenter_Factory(locationHelperProvider, resourcesProvider, userProfileStoreProvider, memberStoreProvider, viewProvider);
	}
}
