/*
 * Shows a three-column grid of share targets and sends an invite text to the one the user taps.
 * parseArguments reads the host screen type and the after-registration flag from the bundle built
 * by newInstance, then onReady builds the adapter and asks the presenter for apps, which showApps
 * puts in the grid. A tap goes through onClick to shareToContact, while the separate more-options
 * button opens the system chooser. Both paths use the text from buildInviteText and show the same
 * messages.
 */
package com.fennetec.tracker.ui.contacts.invite.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import com.fennetec.tracker.R;

import unnamed.Circle2;
import unnamed.ContactsActivityComponent;
import unnamed.StatefulPresenter;
import unnamed.ShareAppsView;
import unnamed.ShareView;
import unnamed.SocialApp;
import unnamed.TitleBar;

public class SocialInviteFragment extends StatefulPresenter<ShareView, ContactsActivityComponent> implements ShareAppsView, OnClickListener {

    /**
     * When true, each share path also shows the free-days message after the success message.
     */
    private boolean afterRegistration;

    public interface Listener {

    }

    /**
     * Its keys must match the ones parseArguments reads. The type is stored as its int value, so
     * MAIN_ACTIVITY is stored as 2.
     */
    public static SocialInviteFragment newInstance(boolean afterRegistration, ActivityType type) {
        SocialInviteFragment fragment = new SocialInviteFragment();
        Bundle args = new Bundle();
        args.putInt("key_activity_type", type.getValue());
        args.putBoolean("key_after_registration", afterRegistration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onReady, and showApps writes into it, so apps must not arrive before onReady has
     * run.
     */
    private ItemAdapter adapter;
    private Listener listener;
    private ActivityType activityType;

    public enum ActivityType {
        CONTACTS_ACTIVITY(1),
        MAIN_ACTIVITY(2);

        private int value;

        ActivityType(int value) {
            this.value = value;
        }

        /**
         * A linear scan by stored value: 1 gives CONTACTS_ACTIVITY and 2 gives MAIN_ACTIVITY. Any
         * other value, such as the 0 that Bundle.getInt returns for a missing key, throws
         * IllegalArgumentException.
         */
        public static ActivityType parse(int type) {
            for (int i = 0, length = values().length; i < length; i++) {
                if (values()[i].value == type) {
                    return values()[i];
                }
            }
            throw new IllegalArgumentException("Incorrect type value - " + type);
        }

        public final int getValue() {
            return value;
        }
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        activityType = ActivityType.parse(arguments.getInt("key_activity_type"));
        afterRegistration = arguments.getBoolean("key_after_registration");
    }

    @Override
    public final void onReady() {
        // ItemAdapter holds the items and FastAdapter wraps it for the RecyclerView. This fragment
        // is the click listener, so taps reach onClick.
        adapter = new ItemAdapter<SocialApp>();
        FastAdapter faqAdapter = FastAdapter.with(adapter);
        faqAdapter.withSelectable(true);
        faqAdapter.withOnClickListener(this);
        // Three columns per row, so seven apps fill rows of 3, 3 and 1.
        optionsSocialInvite.setLayoutManager(new GridLayoutManager(context, 3));
        optionsSocialInvite.setAdapter(faqAdapter);
        presenter.loadApps();
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public final void showApps(List<SocialApp> apps) {
        adapter.set(apps);
    }

    @Override
    public final void openStoreLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public boolean onClick(View v, IAdapter item, IItem i, int index) {
        // The cast holds because the adapter is created as ItemAdapter<SocialApp>. The true result
        // tells FastAdapter the click was handled.
        return shareToContact((SocialApp) i);
    }

    private boolean shareToContact(final SocialApp entry) {
        final String title = buildInviteText();
        // Only specific targets catch ActivityNotFoundException, since their pinned package may
        // not be installed. MORE targets start the share intent directly.
        if (entry.type != SocialApp.SocialAppType.MORE) {
            Intent intentBuilder = createShareIntent(entry.packageName, title);
            try {
                startActivity(intentBuilder);
            } catch (ActivityNotFoundException ex) {
                // Copied into a final local so the anonymous listener can capture it. The package
                // name is what the snackbar action passes on as the store link.
                final String url = entry.packageName;
                Snackbar.make(optionsSocialInvite,
                        R.string.fe_error_share,
                        Snackbar.LENGTH_SHORT).setAction(R.string.fe_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(url, view);
                    }
                }).show();
            }
        } else {
            Intent intent = createShareIntent(entry.packageName, title);
            startActivity(intent);
        }

        showMessage(R.string.fe_invite_success);
        if (afterRegistration) {
            showMessage(R.string.fe_android_free_days);
        }

        return true;
    }

    /**
     * Uses the current user's title and invite code. With no user it uses the fe_dance_together
     * string and an empty code.
     */
    private String buildInviteText() {
        String lastName;
        String inviteCode;
        Circle2 u = presenter.getCurrentUser();
        if (u != null) {
            lastName = u.getTitle();
            inviteCode = u.getInviteCode();
        } else {
            lastName = getString(R.string.fe_dance_together);
            inviteCode = "";
        }

        String inviteText = lastName;

        // Tries the three-argument format (app name, name, code) first. If getString throws, it
        // tries the two-argument invite_text, which leaves out the code.
        try {
            inviteText = getString(R.string.fe_invite_text_full_format,
                    getString(R.string.fe_app_name),
                    lastName,
                    inviteCode);

        } catch (Exception e) {
            try {
                inviteText = getString(R.string.invite_text,
                        getString(R.string.fe_app_name),
                        lastName);
            } catch (Exception e1) {
                // falls back to the bare name
            }
        }
        return inviteText;
    }

    @OnClick
    void moreOptionsClick() {
        showMessage(R.string.fe_invite_success);
        if (afterRegistration) {
            showMessage(R.string.fe_android_free_days);
        }

        // No package is set here, so the chooser lists the apps that accept text/plain. The
        // subject and body match those from createShareIntent.
        Intent intentBuilder = new Intent(Intent.ACTION_SEND);
        intentBuilder.setType("text/plain");
        intentBuilder.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fe_title_invite, getString(R.string.fe_app_name)));
        intentBuilder.putExtra(Intent.EXTRA_TEXT, buildInviteText());
        startActivity(Intent.createChooser(intentBuilder, getString(R.string.fe_title_share)));
    }

    private void openUrl(String uri, View v) {
        presenter.openStoreLink(uri);
    }

    /**
     * Restricts an ACTION_SEND intent to one package through setPackage and adds the app-name
     * subject and the given body.
     */
    private Intent createShareIntent(String packageName, String body) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(packageName);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.fe_title_invite, getString(R.string.fe_app_name)));
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        return shareIntent;
    }

    @Override
    public final String getTitle() {
        return "SocialInviteFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.titleInvite;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.rv_contacts_list;
    }

    @Override
    public final void setupToolbar() {
        // The holder view must be a TitleBar. activityType must already be set by parseArguments,
        // because a switch on a null enum throws.
        final TitleBar titleBar = (TitleBar) getHolderView();
        titleBar.setTitleRes(R.string.fe_invite_friend);
        switch (activityType) {
            case CONTACTS_ACTIVITY:
                titleBar.setLeftActionVisible(true);
                titleBar.setRightActionVisible(false, true);
                break;
            case MAIN_ACTIVITY:
                titleBar.setLeftActionVisible(true);
                // Only the main-screen case swaps in the back-selector icon. Both cases show the
                // left action and hide the right one.
                titleBar.setLeftIcon(R.drawable.selector_back_actions);
                titleBar.setRightActionVisible(false, true);
                break;
        }
    }

    @Override
    public final void onLoad() {
        switch (activityType) {
            case CONTACTS_ACTIVITY:
                break;
            case MAIN_ACTIVITY:
                break;
        }
    }

    @Override
    public final void onUnload() {
        // Both constants fall through to onHide, so every parsed type hides the fragment on
        // unload.
        switch (activityType) {
            case CONTACTS_ACTIVITY:
            case MAIN_ACTIVITY:
                onHide();
                break;
        }
    }

    /**
     * Package-private so the binding class in this package can assign it and clear it in unbind.
     */
    @BindView(R.id.optionsSocialInvite)
    RecyclerView optionsSocialInvite;
}
