/*
 * Inflates every layout under src/main/res/layout in a Robolectric sandbox, then runs each listed
 * *_ViewBinding against the layouts its class inflates, so a view the binding looks up that is
 * absent or of another type fails the test. The BINDINGS table feeds three places: the binding
 * loop, the layout-manager check (which reads each class's Java source), and concreteType's search
 * for a concrete subclass. Binding targets are created without running their constructors, through
 * allocate or the same reflective call written inline. A layout that names a view class the class
 * loader cannot find is set aside instead of inflated.
 */
package com.fennetec.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennetec.tracker.adapters.holders.SettingsAppViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.incoming.MessengerIncomingTextViewHolder;
import com.fennetec.tracker.ui.chat.ChatImageActivity;
import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment;
import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment_ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseMapFragment;
import unnamed.Message;
import unnamed.SettingKind;
import unnamed.SettingsAppItem;

/**
 * Every layout in src/main/res/layout inflates, and every *_ViewBinding finds its views, with the
 * types it casts them to, in the layout its class inflates. A layout naming a view class that is not
 * in the build yet is listed as waiting, and a binding that does not compile yet is counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /**
     * Package prefixes for BINDINGS; e.g. H + "faq.FAQViewHolder" gives
     * com.fennetec.tracker.adapters.holders.faq.FAQViewHolder.
     */
    private static final String H = "com.fennetec.tracker.adapters.holders.";
    private static final String UI = "com.fennetec.tracker.ui.";

    /** Binding class, then the layouts its class inflates. */
    private static final String[][] BINDINGS = {
        {H + "BatteryAlertViewHolder", "item_battery_alert"},
        {H + "CircleInviteViewHolder", "item_circle_invite"},
        {H + "CircleJoinMemberViewHolder", "item_circle_join_member"},
        {H + "CircleSettingsMemberViewHolder", "item_circle_settings_member"},
        {H + "CircleViewHolder", "item_circle"},
        {H + "InviteContactViewHolder", "item_invite_contact"},
        {H + "LocationHistoryViewHolder", "item_location_history"},
        {H + "MemberHeaderViewHolder", "item_member_header"},
        {H + "MemberViewHolder", "item_member"},
        {H + "PlaceMemberSettingsViewHolder", "item_place_member_settings"},
        {H + "PlaceViewHolder", "item_place"},
        {H + "ProfileFriendViewHolder", "item_profile_friend"},
        {H + "ProfileHeaderViewHolder", "item_profile_header"},
        {H + "RoomViewHolder", "item_room"},
        {H + "SettingViewHolder", "item_setting"},
        {H + "SettingsAppViewHolder", "item_settings_app"},
        {H + "SettingsLanguageViewHolder", "item_settings_language"},
        {H + "SpeedLimitViewHolder", "item_speed_limit"},
        {H + "faq.FAQDetailSubViewHolder", "item_faq_detail_sub"},
        {H + "faq.FAQDetailViewHolder", "item_faq_detail"},
        {H + "faq.FAQViewHolder", "item_faq"},
        {H + "messenger.MessengerDeletedMessageViewHolder", "item_messenger_deleted"},
        {H + "messenger.MessengerSystemViewHolder", "item_messenger_system"},
        {H + "messenger.MessengerUnsupportedViewHolder", "item_messenger_incoming_run",
            "item_messenger_incoming_last", "item_messenger_outgoing_run", "item_messenger_outgoing_last"},
        {H + "messenger.base.BaseMessengerAudioViewHolder", "item_messenger_incoming_audio",
            "item_messenger_incoming_audio_run", "item_messenger_outgoing_audio", "item_messenger_outgoing_audio_run"},
        {H + "messenger.base.BaseMessengerPhotoViewHolder", "item_messenger_photo"},
        {H + "messenger.base.BaseMessengerTextViewHolder", "item_messenger_outgoing_text",
            "item_messenger_outgoing_text_special"},
        {H + "messenger.incoming.MessengerIncomingPhotoViewHolder", "item_messenger_incoming_photo"},
        {H + "messenger.incoming.MessengerIncomingTextViewHolder", "item_messenger_incoming_text",
            "item_messenger_incoming_text_special"},
        {H + "messenger.notification.MessengerNotificationSmallViewHolder", "item_messenger_notification_small"},
        {H + "messenger.notification.MessengerNotificationViewHolder", "item_messenger_notification"},
        {H + "messenger.outcoming.MessengerOutcomingPhotoViewHolder", "item_messenger_outgoing_photo",
            "item_messenger_outgoing_photo_run"},
        {"com.fennetec.tracker.dialogs.chat.MessengerDialog", "fragment_bottom_messenger_dialog"},
        {UI + "camera.approve.view.CameraApproveFragment", "fragment_camera_approve"},
        {UI + "camera.camera.view.CameraFragment", "fragment_camera"},
        {UI + "chat.ChatImageActivity", "activity_chat_image"},
        {UI + "chat.chat.view.ChatFragment", "fragment_chat"},
        {UI + "contacts.contacts.view.ContactsFragment", "fragment_contacts"},
        {UI + "contacts.invite.view.SocialInviteFragment", "rv_contacts_list"},
        {UI + "license.view.LicenceFragment", "webview_card"},
        {UI + "login.email.email.view.LoginEmailFragment", "fragment_email"},
        {UI + "login.email.forgot.view.LoginForgotPasswordFragment", "fragment_forgot_password"},
        {UI + "login.email.signin.view.LoginSignInFragment", "fragment_sign_in"},
        {UI + "login.email.signup.view.LoginSignUpFragment", "fragment_signup"},
        {UI + "login.greet.view.LoginGreetFragment", "fragment_login_awake"},
        {UI + "main.battery.view.MainBatteryAlertFragment", "fragment_main_battery_alert"},
        {UI + "main.checkin.view.MainCheckInFragment", "fragment_main_check_in"},
        {UI + "main.circle.create.view.MainCircleCreateFragment", "fragment_main_circle_create"},
        {UI + "main.circle.invite.view.MainCircleInviteFragment", "fragment_invitations_list"},
        {UI + "main.circle.join.view.MainCircleJoinFragment", "fragment_invite_code"},
        {UI + "main.circle.list.view.MainCircleListFragment", "fragment_circle_list"},
        {UI + "main.circle.members.view.MainCircleMembersFragment", "fragment_main_circle_members"},
        {UI + "main.circle.rename.view.MainCircleSettingsRenameFragment", "fragment_main_circle_settings_rename"},
        {UI + "main.circle.settings.view.MainCircleSettingsFragment", "fragment_main_circle_settings"},
        {UI + "main.empty.view.MainEmptyFragment", "fragment_main_empty"},
        {UI + "main.faq.detail.view.MainFAQDetailFragment", "fragment_main_faq_detail"},
        {UI + "main.faq.main.view.MainFAQFragment", "fragment_main_faq"},
        {UI + "main.help.view.MainHelpAlertFragment", "fragment_help_alert"},
        {UI + "main.history.view.MainLocationHistoryFragment", "fragment_main_location_history"},
        {UI + "main.invitation.view.MainInvitationFragment", "fragment_main_invitation"},
        {UI + "main.live.create.view.MainLiveLocationCreateFragment", "fragment_live_location_create"},
        {UI + "main.live.ready.view.MainLiveLocationReadyFragment", "fragment_main_live_location_ready"},
        {UI + "main.map.view.MainMapFragment", "fragment_main_map"},
        {UI + "main.members.view.MainMembersFragment", "fragment_main_members"},
        {UI + "main.place.info.view.MainPlaceInfoFragment", "main_place_info_fragment"},
        {UI + "main.place.list.view.MainPlaceListFragment", "fragment_main_place_list"},
        {UI + "main.place.members.view.MainPlaceMembersFragment", "fragment_main_place_members"},
        {UI + "main.profile.common.view.MainBaseProfileFragment", "fragment_profile"},
        {UI + "main.profile.edit.view.MainProfileEditFragment", "fragment_main_profile_edit"},
        {UI + "main.profile.password.view.MainChangePasswordFragment", "fragment_main_change_password"},
        {UI + "main.room.view.MainRoomsFragment", "fragment_main_rooms"},
        {UI + "main.settings.app.view.MainSettingsAppFragment", "fragment_main_settings_app"},
        {UI + "main.settings.language.view.MainSettingsLanguageFragment", "fragment_main_settings_language"},
        {UI + "main.settings.main.view.MainSettingsFragment", "fragment_main_settings"},
        {UI + "main.speed.view.MainSpeedLimitFragment", "fragment_main_speed_limit"},
        {UI + "permissions.contacts.view.PermissionsContactsFragment", "fragment_permissions_contacts"},
        {UI + "permissions.location.view.PermissionsLocationFragment", "fragment_permissions_location"},
    };

    /**
     * Group 1 is a tag name that starts with a letter and runs over word characters and dots, up
     * to whitespace, '>' or '/'. Closing tags such as "</LinearLayout>" never match because '/' is
     * not a letter.
     */
    private static final Pattern TAG = Pattern.compile("<([a-zA-Z][\\w.]*)[\\s>/]");

    @Test
    public void layoutsInflateAndBindingsFindTheirViews() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes that the layouts refer to
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ClassLoader loader = getClass().getClassLoader();
        TreeSet<String> waiting = new TreeSet<>();
        List<String> inflated = new ArrayList<>();

        // The path is relative to the working directory, so the test has to run from the module
        // directory for the layouts to be found.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            // "item_circle.xml" becomes "item_circle", the resource name inflate looks up.
            String name = file.getName().replace(".xml", "");
            // A layout with an unloadable view class is recorded with that class and not inflated,
            // so one missing class does not stop the rest of the run.
            String missing = missingViewClass(new String(Files.readAllBytes(file.toPath()), "UTF-8"), loader);
            if (missing != null) {
                waiting.add(name + " (needs " + missing + ")");
                continue;
            }
            // Inflation errors are not caught here, so any layout that throws fails the whole
            // test; this view is discarded and inflated again for each binding check.
            inflate(inflater, context, name);
            inflated.add(name);
        }

        int bound = 0;
        int uncompiled = 0;
        // The static Unsafe instance is fetched once and reused to allocate a target for every
        // binding check below.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        for (String[] binding : BINDINGS) {
            Class<?> bindingClass;
            try {
                // Initialization is requested here; a binding class that cannot be found is
                // counted in uncompiled and its layouts are not checked.
                bindingClass = Class.forName(binding[0] + "_ViewBinding", true, loader);
            } catch (ClassNotFoundException e) {
                uncompiled++;
                continue;
            }
            // Looks up the public constructor that takes (target class, View); the target class is
            // loaded without being initialized, and a missing constructor throws and fails the
            // test.
            Constructor<?> constructor = bindingClass.getConstructor(Class.forName(binding[0], false, loader), View.class);
            constructor.setAccessible(true);
            for (int i = 1; i < binding.length; i++) {
                // Only layouts that actually inflated above are bound, so a waiting layout, or a
                // name that matches no file, is skipped without error.
                if (!inflated.contains(binding[i])) continue;
                // The binding only writes the target's fields, so a target made without its
                // constructor will do.
                Object target = unsafe.getClass().getMethod("allocateInstance", Class.class)
                        .invoke(unsafe, concreteType(constructor.getParameterTypes()[0], loader));
                // Running the binding constructor performs every view lookup and cast against this
                // freshly inflated layout.
                try {
                    constructor.newInstance(target, inflate(inflater, context, binding[i]));
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Unwraps the reflective wrapper so the failure names both sides, e.g.
                    // "...BatteryAlertViewHolder in item_battery_alert: " followed by the
                    // underlying exception.
                    throw new AssertionError(binding[0] + " in " + binding[i] + ": " + e.getCause(), e.getCause());
                }
                // Counts binding and layout pairs, so a class listed with four layouts, like
                // MessengerUnsupportedViewHolder, adds up to 4.
                bound++;
            }
        }
        System.out.println("LayoutsTest: " + inflated.size() + " layouts inflated, " + bound
                + " binding checks, " + uncompiled + " bindings not compiled yet; waiting: " + waiting);
        // Each file must end up either inflated or waiting; waiting entries carry the layout name,
        // so two files cannot collapse into one entry.
        assertEquals(files.length, inflated.size() + waiting.size());
        // main_screen must be among the layouts that inflated, not among the waiting ones.
        assertTrue(inflated.contains("main_screen"));
    }

    /**
     * A list whose screen sets no layout manager gets one from its layout, so that the screen's
     * items are laid out as rows.
     */
    @Test
    public void listsWhoseScreenSetsNoLayoutManagerLayOutTheirRows() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> blank = new ArrayList<>();
        for (String[] binding : BINDINGS) {
            // Maps the class name to its source file, e.g. ...holders.faq.FAQViewHolder to
            // src/main/java/com/fennetec/tracker/adapters/holders/faq/FAQViewHolder.java; a class
            // without such a file makes readAllBytes throw.
            String source = new String(Files.readAllBytes(new File("src/main/java/"
                    + binding[0].replace('.', '/') + ".java").toPath()), "UTF-8");
            // This is a plain text search, so any occurrence of setLayoutManager in the source,
            // even in a comment, skips every layout of that class.
            if (source.contains("setLayoutManager")) continue;
            for (int i = 1; i < binding.length; i++) {
                // Unlike the first test, every listed layout is inflated here, so a name with no
                // layout resource fails the assertion in inflate.
                View root = inflate(inflater, context, binding[i]);
                for (RecyclerView list : lists(root, new ArrayList<>())) {
                    // Three rows of 40 px take 120 px, well within the 1280 px height, so a list
                    // with a layout manager lays out all 3 rows; without one it lays out none, and
                    // the layout is reported.
                    list.setAdapter(new RowsAdapter(3));
                    // Measure and layout run on the whole root, once per list found, so each list
                    // gets its size from the real layout; a layout with two blank lists is
                    // reported twice.
                    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, 720, 1280);
                    if (list.getChildCount() != 3) blank.add(binding[i]);
                }
            }
        }
        // Comparing with an empty list makes the failure message print the names of the blank
        // layouts.
        assertEquals(new ArrayList<String>(), blank);
    }

    /** The casts the screens' code makes on their views hold on the views their layouts give. */
    @Test
    public void screenCodeCastsHoldOnTheirLayouts() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Check-in: once the map is ready, it is padded by the address card.
        View checkIn = inflate(inflater, context, "fragment_main_check_in");
        // The fragment is never attached or created; the binding only needs an instance whose view
        // fields it can fill.
        MainCheckInFragment fragment = (MainCheckInFragment) allocate(MainCheckInFragment.class);
        new MainCheckInFragment_ViewBinding(fragment, checkIn);
        List<GoogleMap> maps = new ArrayList<>();
        ((MapView) checkIn.findViewById(R.id.map)).getMapAsync(maps::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The map field is declared on BaseMapFragment, so it is set reflectively on the detached
        // fragment before initMapContent reads it.
        Field map = BaseMapFragment.class.getDeclaredField("map");
        map.setAccessible(true);
        map.set(fragment, maps.get(0));
        fragment.initMapContent();

        // App settings: the choices are drawn in their colours, and a tap on one selects it.
        View row = inflate(inflater, context, "item_settings_app");
        // Four drawables pair by index with the four labels; the item starts with choice 0
        // selected.
        SettingsAppItem alerts = new SettingsAppItem(SettingKind.ALERTS, R.string.app_settings_alerts,
                new int[]{R.drawable.dash_button_none, R.drawable.dash_button_all,
                        R.drawable.dash_button_urgent, R.drawable.dash_button_favorites},
                new String[]{"None", "All", "Urgent", "Favourites"}, 0);
        new SettingsAppViewHolder(row).bindView(alerts, new ArrayList<>());
        // Width is fixed at 720 px and height is unspecified, so the row takes its natural height,
        // which layout then uses.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 720, row.getMeasuredHeight());
        // Takes child 2 of the spring_indicator view as the dots container; the assertion below
        // expects a tap on its child 4 to select choice 2, "Urgent".
        ViewGroup dots = (ViewGroup) ((ViewGroup) row.findViewById(R.id.spring_indicator)).getChildAt(2);
        dots.getChildAt(4).performClick();
        // Idling for a simulated second lets delayed main-looper work queued by the tap run before
        // selectedIndex is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The holder writes the selection back into the item passed to bindView, so the item shows
        // the result.
        assertEquals(2, alerts.selectedIndex);

        // Chat: a one-line text is measured against the bubble's containers.
        Message message = new Message(System.currentTimeMillis());
        // Nothing is asserted in this part: bind passing without an exception is the check.
        message.setText("Hello");
        new MessengerIncomingTextViewHolder(inflate(inflater, context, "item_messenger_incoming_text"),
                context, 600).bind(message);
    }

    /** Once the photo is loaded, the viewer shows it and no longer the spinner. */
    @Test
    @Config(application = App.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatPhotoShowsOnceLoaded() throws Exception {
        // This test runs under App rather than the bare Application set on the class.
        Context context = RuntimeEnvironment.getApplication();
        // A 40 × 30 PNG written to the cache directory gives the viewer a real file to decode.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() drives the activity through create, start and resume with an intent built for
        // the file's URI.
        ChatImageActivity viewer = Robolectric.buildActivity(ChatImageActivity.class, ChatImageActivity.createIntent(
                "photo.png", 0, Uri.fromFile(photo).toString(), context)).setup().get();
        PhotoView photoView = viewer.findViewById(R.id.mPhotoView);
        // Polls up to 100 × 50 ms = 5 s, idling the main looper each round so work posted back
        // from loading reaches the PhotoView.
        for (int i = 0; i < 100 && photoView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(photoView.isShown());
        // isShown is false once the progress bar or any of its ancestors is not visible.
        assertEquals(false, viewer.findViewById(R.id.materialProgressBar).isShown());
    }

    /**
     * Creates an instance without running any constructor, using the same reflective Unsafe call
     * as the first test.
     */
    private static Object allocate(Class<?> type) throws Exception {
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    /**
     * Depth-first and parent-first: a list is added before its children are searched, and the same
     * list is filled and returned.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Rows of 40 px, as many as given. */
    private static final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed item count; rows carry no data, so onBindViewHolder has nothing to do.
         */
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a plain View 40 px tall and parent-wide, so the number of laid-out
            // children depends only on the available height.
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override public int getItemCount() {
            return count;
        }
    }

    /** Subclasses with no binding of their own, for abstract holders no listed holder extends. */
    private static final String[] UNBOUND_SUBCLASSES = {"unnamed.OtherProfileFragment"};

    /** An abstract holder is bound through one of the listed holders that extend it. */
    private static Class<?> concreteType(Class<?> type, ClassLoader loader) {
        // Concrete types are returned unchanged, so this only matters for abstract binding
        // targets.
        if (!Modifier.isAbstract(type.getModifiers())) return type;
        // Candidates from UNBOUND_SUBCLASSES come first and then BINDINGS in table order; the
        // first non-abstract subclass wins, e.g. unnamed.OtherProfileFragment is tried first for
        // an abstract profile fragment.
        List<String> names = new ArrayList<>(Arrays.asList(UNBOUND_SUBCLASSES));
        for (String[] binding : BINDINGS) names.add(binding[0]);
        for (String name : names) {
            try {
                Class<?> candidate = Class.forName(name, false, loader);
                // Candidates are loaded without initialization; only assignability and
                // abstractness are checked.
                if (type.isAssignableFrom(candidate) && !Modifier.isAbstract(candidate.getModifiers())) return candidate;
            } catch (ClassNotFoundException e) {
                // not compiled yet
            }
        }
        // With no concrete subclass found, the abstract type is returned and allocateInstance then
        // throws InstantiationException.
        return type;
    }

    private static View inflate(LayoutInflater inflater, Context context, String name) {
        // getIdentifier returns 0 when no layout resource of that name exists, which the next line
        // turns into a failure naming the layout.
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        assertTrue("no layout " + name, id != 0);
        // A throwaway FrameLayout parent lets the root's layout parameters be built from the XML,
        // while attachToRoot false returns the root unattached.
        return inflater.inflate(id, new FrameLayout(context), false);
    }

    /** The first view class the layout names that is not in the build, or null. */
    private static String missingViewClass(String xml, ClassLoader loader) {
        // Comments and the XML declaration are removed first, so a tag inside a comment is not
        // checked.
        Matcher m = TAG.matcher(xml.replaceAll("<!--.*?-->", "").replaceAll("<\\?xml.*?\\?>", ""));
        while (m.find()) {
            String tag = m.group(1);
            // Names without a dot, such as LinearLayout, merge or include, are resolved by the
            // inflater itself and are not looked up here.
            if (!tag.contains(".")) continue;
            try {
                // Initialization is off: this only asks whether the class can be found.
                Class.forName(tag, false, loader);
            } catch (ClassNotFoundException e) {
                // Stops at the first unloadable class in document order; null means every dotted
                // tag loaded.
                return tag;
            }
        }
        return null;
    }
}
