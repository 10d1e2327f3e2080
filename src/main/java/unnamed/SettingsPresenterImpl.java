/*
 * Shows the app settings for map, distance, alerts and battery from the stored profile, and saves
 * the user's changes. Stored values are 1-based while row indexes are 0-based, so reading
 * subtracts one and writing adds one. showSettingsItems writes changed choices into the
 * Realm-backed profile inside a transaction. If anything changed, it sends all four values to the
 * server.
 */
package unnamed;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class SettingsPresenterImpl extends CirclePresenter<AppSettingsView> implements SettingsPresenter {

    private final AppSettingsResponse2 settings;
    private final SettingsApi repository;

    @Inject
    SettingsPresenterImpl(UserProfileStore circleRepository, SettingsApi repository,
                          MemberStore memberStore, AppSettingsView view) {
        super(memberStore, view);
        this.settings = circleRepository.getProfile();
        this.repository = repository;
        // The store is closed right after the profile is read. Later writes go through the Realm
        // that settings.getRealm() returns.
        circleRepository.close();
    }

    @Override
    public final void showSettingsOptions(String[] mapLabels, String[] alertLabels, String[] distanceLabels, String[] batteryLabels) {
        List<SettingsAppItem> items = new ArrayList<>();
        // Each row starts at the stored value minus one, e.g. a stored map mode of 2 selects index
        // 1, the second icon and label.
        items.add(new SettingsAppItem(SettingKind.MAP, R.string.app_settings_map, new int[]{R.drawable.dash_button_standard, R.drawable.dash_button_satellite}, mapLabels, settings.getMapMode() - 1));
        items.add(new SettingsAppItem(SettingKind.DISTANCE, R.string.app_settings_distance, new int[]{R.drawable.dash_button_metric, R.drawable.dash_button_metric}, distanceLabels, settings.getDistanceType() - 1));
        items.add(new SettingsAppItem(SettingKind.ALERTS, R.string.app_settings_alerts, new int[]{R.drawable.dash_button_none, R.drawable.dash_button_all, R.drawable.dash_button_urgent, R.drawable.dash_button_favorites}, alertLabels, settings.getAlertType() - 1));
        items.add(new SettingsAppItem(SettingKind.BATTERY, R.string.app_settings_battery, new int[]{R.drawable.dash_button_10, R.drawable.dash_button_15, R.drawable.dash_button_20}, batteryLabels, settings.getBatteryLimit() - 1));
        view.showSettingsItems(items);
    }

    @Override
    public final void showSettingsItems(List<SettingsAppItem> items) {
        boolean changed = false;
        Realm realm = settings.getRealm();
        boolean isTransaction = realm.isInTransaction();
        SettingKind setting;
        // open and later commit a transaction unless one is already running
        if (!isTransaction) realm.beginTransaction();
        for (SettingsAppItem item : items) {
            if (item.initialIndex != item.selectedIndex) {
                int index = item.selectedIndex;
                // Resetting initialIndex marks the row as saved, so a second call with the same
                // items writes nothing and sends nothing.
                item.initialIndex = index;
                setting = item.listener;
                switch (setting){
                    case MAP:
                        // Adding one turns the 0-based row index back into the 1-based stored
                        // value.
                        settings.setMapMode(index + 1);
                        break;
                    case DISTANCE:
                        settings.setDistanceType(index + 1);
                        break;
                    case ALERTS:
                        settings.setAlertType(index + 1);
                        break;
                    case BATTERY:
                        settings.setBatteryLimit(index + 1);
                        break;
                }
                changed = true;
            }
        }
        // The transaction is committed before the network call, so local values are kept even if
        // the upload fails. If a transaction was already open, committing is left to whoever
        // opened it.
        if (!isTransaction) realm.commitTransaction();
        if (!changed) return;
        // The request carries all four current values, not only the changed ones.
        UpdateAppSettingsRequest body = new UpdateAppSettingsRequest(settings.getMapMode(), settings.getAlertType(), settings.getDistanceType(), settings.getBatteryLimit());
        // Failures are passed to the view's onError. A successful response triggers no further
        // action.
        this.repository.updateAppSettings(body).subscribe(
                response -> onSaveComplete(response),
                error -> onSaveError(error));
    }

    private void onSaveError(Throwable error) {
        view.onError(error);
    }

    private void onSaveComplete(ApiResponse response) {
    }

}
