/*
 * Several presenters are driven with local fake views built on View, each recording in test lists
 * what the presenter shows. Every test uses its own named Realm so data does not mix. Helpers
 * build an App with a base context, a MemberStore wired as in the app, and CircleResponse and
 * MemberSettings values. faqDetails is shared by two tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.fennetec.tracker.App;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screens whose view or presenter had no class: FAQ, the gated-feature placeholder, the circle
 * switcher, place details and profile edit, each driven through its presenter as its fragment
 * calls it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenContractsTest {

    /** The error callbacks every screen gets. */
    static class View implements ScreenView {
        /**
         * Every callback does nothing, so each fake overrides only what its test looks at.
         */
        @Override public void showMessage(int id) { }
        @Override public void onError(Throwable throwable) { }
        @Override public void onResponse(RestResponse result) { }
        @Override public void onServerError(Throwable throwable) { }
        @Override public void onUnauthorized() { }
        @Override public void onGenericError() { }
    }

    static Realm realm(String name) {
        // The name picks the file; each test passes a different name so its data stays apart.
        return Realm.getInstance(new RealmConfiguration.Builder().name(name).build());
    }

    /** App only needs a base context for its broadcasts. */
    static App app() throws Exception {
        App app = new App();
        // attachBaseContext is protected in ContextWrapper, so it is called by reflection with the
        // Robolectric application as base.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        return app;
    }

    /** MemberStore as the app injects it. */
    static MemberStore memberStore(Realm realm) throws Exception {
        // All Realm-backed parts share the given realm, so what one saves the others read; the
        // circle selection lives in CacheStorage instead.
        return new MemberStore(app(), new SelectedCircleManager(new CircleSelectionPreferences(new CacheStorage())),
                RoomStateRepository.create(realm), AreaStore.create(realm), UserSession.create(), realm);
    }

    static CircleResponse circle(int id, String title, String code) {
        CircleResponse response = new CircleResponse();
        response.circleId = id;
        response.title = title;
        response.inviteCode = code;
        // Empty lists rather than null, so a test can add members, as the place details test adds
        // two.
        response.members = new ArrayList<>();
        response.rooms = new ArrayList<>();
        return response;
    }

    @Test
    public void faqListsItsCategoriesWithTheAccountLastAndDisabled() {
        List<FaqItem> shown = new ArrayList<>();
        class Faq extends View implements SettingsListView {
            @Override public void showItems(List<FaqItem> items) { shown.addAll(items); }
        }
        // populateItems hands the items to showItems before it returns, so shown is filled by the
        // next line.
        new SettingsListPresenter(MemberStore.create(realm("faq"), RuntimeEnvironment.getApplication()), new Faq())
                .populateItems();

        List<FaqType> types = new ArrayList<>();
        for (FaqItem item : shown) {
            types.add(item.content);
        }
        assertEquals(java.util.Arrays.asList(FaqType.GENERAL, FaqType.CIRCLES, FaqType.PREMIUM,
                FaqType.MAP_LOCATION, FaqType.PLACES, FaqType.ACCOUNT), types);
        // ACCOUNT is last at index 5 and disabled, while PLACES at index 4 stays enabled.
        assertFalse(shown.get(5).enabled);
        assertTrue(shown.get(4).enabled);
    }

    static List<FaqDetailItem> faqDetails(FaqType type, Realm realm) {
        List<FaqDetailItem> shown = new ArrayList<>();
        class Details extends View implements NotificationListView {
            @Override public void showItems(List<FaqDetailItem> items) { shown.addAll(items); }
            @Override public void openAccountLink() { }
        }
        Application context = RuntimeEnvironment.getApplication();
        // NotificationSettingsPresenter backs the FAQ detail screen here; its first argument is
        // passed as null.
        NotificationSettingsPresenter presenter = new NotificationSettingsPresenter(null, StringResolver.create(context),
                new UserProfileStore(realm), MemberStore.create(realm, context), new Details());
        // The detail screen hands over the category's value from its arguments.
        presenter.setCategory(type.getValue());
        presenter.populateItems();
        return shown;
    }

    @Test
    public void faqDetailsShowTheQuestionsOfTheCategory() {
        List<FaqDetailItem> places = faqDetails(FaqType.PLACES, realm("faq-places"));
        Application context = RuntimeEnvironment.getApplication();
        // The places category has three questions: the first is the overview title, the third is
        // disabled.
        assertEquals(3, places.size());
        assertEquals(context.getString(R.string.notifications_faq_places_overview_title), places.get(0).question.toString());
        assertFalse(places.get(2).isItemEnabled());
    }

    @Test
    public void theSharingQuestionIsForPremiumProfilesOnly() {
        Realm realm = realm("faq-general");
        // Without premium, the general category shows five questions.
        assertEquals(5, faqDetails(FaqType.GENERAL, realm).size());

        UserProfileStore profiles = new UserProfileStore(realm);
        realm.beginTransaction();
        // The profile is changed between beginTransaction and commitTransaction on the realm that
        // faqDetails reads, so the next call sees it and shows one question more.
        profiles.getProfile().setPremium(1);
        realm.commitTransaction();
        assertEquals(6, faqDetails(FaqType.GENERAL, realm).size());
    }

    @Test
    public void emptyScreenPicksTheStoredBatteryThreshold() {
        Realm realm = realm("empty");
        Application context = RuntimeEnvironment.getApplication();
        UserProfileStore profiles = new UserProfileStore(realm);
        realm.beginTransaction();
        profiles.getProfile().setBatteryLimit(3);
        realm.commitTransaction();
        class Empty extends View implements MainEmptyView { }

        int index = new MainEmptyPresenterImpl(MemberStore.create(realm, context), profiles, new Empty())
                .getBatteryThresholdIndex();
        // The hint's argument is that entry of the thresholds array.
        String[] thresholds = context.getResources().getStringArray(R.array.battery_alert_thresholds);
        // A stored limit of 3 maps to the last index, checked against the array's length so it
        // follows the array's size.
        assertEquals(thresholds.length - 1, index);
    }

    static MemberSettings memberSettings(int userId, String name, String avatar) {
        MemberSettings settings = new MemberSettings();
        // Ids are the circle id, a colon and the user id, so user 2 gives "1:2", all in circle 1.
        settings.setId("1:" + userId);
        settings.setCircleId(1);
        Member member = new Member();
        member.setId(userId);
        member.setName(name);
        member.setAvatar(avatar);
        settings.setMember(member);
        return settings;
    }

    @Test
    public void batteryAndSpeedListsShowTheMembersByName() {
        Realm realm = realm("member-settings");
        CircleItemRepository repository = new CircleItemRepository(new CircleStore(realm), realm);
        repository.save(memberSettings(2, "Zoe", "a.png"));
        repository.save(memberSettings(3, "Ann", "z.png"));

        List<MemberSettings> shown = repository.findByCircleId(1);
        // Zoe was saved first, yet Ann comes first, so findByCircleId orders by member name.
        assertEquals("Ann", shown.get(0).getMemberName());
        assertEquals("Zoe", shown.get(1).getMemberName());
    }

    @Test
    public void circleSwitcherListsTheCirclesAndSelectsTheOneTapped() throws Exception {
        Realm realm = realm("circles");
        MemberStore store = memberStore(realm);
        store.save(new Circle2(circle(1, "Family", "AB-CD-EF")));
        store.save(new Circle2(circle(2, "Work", "GH-IJ-KL")));
        // Selecting 1 makes Family the circle marked pinned in the list.
        store.selectMember(1);
        List<CircleItem> shown = new ArrayList<>();
        class Circles extends View implements CircleListView {
            @Override public void showCircles(List<CircleItem> items) { shown.addAll(items); }
        }
        ItemActionsPresenterImpl presenter = new ItemActionsPresenterImpl(store, new Circles());

        presenter.refresh();
        assertEquals(2, shown.size());
        // The order of the two items is not checked, so Family is found by its id.
        CircleItem family = shown.get(0).circleId == 1 ? shown.get(0) : shown.get(1);
        assertTrue(family.pinned);
        // The item's avatarUrl holds the circle's invite code.
        assertEquals("AB-CD-EF", family.avatarUrl);

        // Selecting id 2 makes Work the store's current circle and the presenter's title.
        presenter.onItemSelected(2);
        assertEquals(2, store.getCurrentCircle().getCircleId());
        assertEquals("Work", presenter.getTitle());
    }

    @Test
    public void placeDetailsOfANewPlaceListTheOtherMembersAndItsArea() throws Exception {
        Realm realm = realm("place");
        MemberStore store = memberStore(realm);
        CircleResponse family = circle(1, "Family", "AB-CD-EF");
        for (int id : new int[]{7, 8}) {
            MemberResponse member = new MemberResponse();
            member.userId = id;
            // Ann is 7 and Bob 8; with own id set to 7 below, only Bob is expected in the list.
            member.userName = id == 7 ? "Ann" : "Bob";
            family.members.add(member);
        }
        store.save(new Circle2(family));
        store.selectMember(1);
        UserSession session = UserSession.create();
        session.setOwnId(7);
        List<PlaceMemberSettingsItem> shown = new ArrayList<>();
        List<LatLng> area = new ArrayList<>();
        class PlaceScreen extends View implements PlaceMembersView {
            @Override public void showSaveError() { }
            @Override public void showRemoveSuccess() { }
            @Override public void showRemoveError() { }
            @Override public void showMapLocation(LatLng coordinate, int radius) { area.add(coordinate); }
            @Override public void showPlaces(List<PlaceMemberSettingsItem> ruleModels) { shown.addAll(ruleModels); }
            @Override public void showEmpty() { }
            @Override public void showSaveSuccess() { }
        }
        // The factory takes suppliers, with null for parts this path does not use; get builds the
        // presenter, which is used through PlaceSearchView.
        PlaceSearchView presenter = (PlaceSearchView) PlaceMembersPresenterImplFactory.create(() -> session, () -> null,
                () -> null, () -> new PlaceRepository(realm, AreaStore.create(realm)), () -> new UserProfileStore(realm), () -> store,
                PlaceScreen::new).get();

        // As MainPlaceMembersFragment reads a new place's arguments, sets up, then finds the map ready.
        presenter.setLoading(true);
        presenter.showPlaceDetails("Home", 52.5, 13.4, 150, false);
        presenter.clearSearch();
        presenter.showSearchProgress();

        assertEquals(1, shown.size());
        // The listed item's placeId holds the member's user id, 8 for Bob.
        assertEquals(8, shown.get(0).placeId);
        assertEquals("Bob", shown.get(0).name);
        // The first map point shown is the latitude and longitude passed to showPlaceDetails.
        assertEquals(new LatLng(52.5, 13.4), area.get(0));
        assertEquals("Home", presenter.getSelectedName());
        assertFalse(presenter.isSearchEnabled());
    }

    @Test
    public void placeEditLetsAPlaceSouthAndWestBeSaved() throws Exception {
        Realm realm = realm("place-edit");
        // A one-element array, since the local class can only capture effectively final variables
        // but may write into the array.
        boolean[] saveEnabled = new boolean[1];
        class PlaceEdit extends View implements PlaceEditView {
            @Override public void showPlaceDetails(String title, String address, boolean enabled, int category) { }
            @Override public void openMapAt(LatLng latLng) { }
            @Override public void showCurrentLocation(LatLng location) { }
            @Override public void setSaveEnabled(boolean enabled) { saveEnabled[0] = enabled; }
            @Override public void showNoAddress() { }
            @Override public void showAddress(String address) { }
            @Override public void showSaved() { }
            @Override public void showSaveError() { }
        }
        PlaceEditPresenterImpl presenter = new PlaceEditPresenterImpl(new PlaceRepository(realm, AreaStore.create(realm)),
                new FusedLastLocationProvider(app()), new UserProfileStore(realm), null, null, memberStore(realm), new PlaceEdit());
        // As MainPlaceInfoFragment sets up a new place: its name, a radius, then the point picked on the map.
        presenter.setNewPlace(true);
        presenter.setName("Beach");
        presenter.setCategory(100);
        // Both coordinates are negative, south of the equator and west of the prime meridian, and
        // saving must still be enabled.
        presenter.setAddressLocation(new LatLng(-33.89, -151.27));
        assertTrue(saveEnabled[0]);
    }

    @Test
    public void profileEditChecksTheNameThenTheEmailBeforeSaving() throws Exception {
        Realm realm = realm("profile");
        List<String> shown = new ArrayList<>();
        class Profile extends View implements MainProfileEditView {
            /**
             * The expected list holds only errors, so the fields are never shown during creation
             * or these saves.
             */
            @Override public void showProfileFields(String name, String email, String phone) { shown.add(name); }
            @Override public void setHideFriendsChecked(boolean checked) { }
            @Override public void showAvatar(String imageUrl) { }
            @Override public void showInvalidNameError() { shown.add("name error"); }
            @Override public void showInvalidEmailError() { shown.add("email error"); }
            @Override public void showInvalidPhoneError() { shown.add("phone error"); }
            @Override public void onProfileSaved() { }
            @Override public void onProfileSaveFailed() { }
            @Override public void onAvatarUploaded(String avatarUrl) { }
            @Override public void onAvatarUploadFailed() { }
            @Override public void onDeleteAccountSucceeded() { }
            @Override public void onDeleteAccountFailed() { }
            @Override public void onLocationSharingUpdated() { }
            @Override public void onLocationSharingFailed() { }
        }
        MemberStore store = memberStore(realm);
        MainProfileEditPresenter presenter = (MainProfileEditPresenter) MainProfileEditPresenterImplFactory.create(
                () -> store, Profile::new, () -> AreaStore.create(realm), () -> null,
                UserSession::create, () -> new UserProfileStore(realm)).get();
        // The name is checked first, so an empty name records only the name error.
        presenter.saveProfile("", "ann@example.org", "");
        // With a valid name, an empty email gives the email error, as does a malformed one on the
        // next call.
        presenter.saveProfile("Ann", "", "");
        presenter.saveProfile("Ann", "not an email", "");
        // The phone is not checked, and nothing is sent while a check fails.
        assertEquals(java.util.Arrays.asList("name error", "email error", "email error"), shown);
    }
}
