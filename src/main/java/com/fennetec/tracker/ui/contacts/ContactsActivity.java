/*
 * Hosts a ContactsFragment set up for the standalone contacts flow and reacts to its callbacks.
 * The fragment reaches it through ContactsListener and SocialInviteFragment.Listener.
 */
package com.fennetec.tracker.ui.contacts;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;
import com.fennetec.tracker.ui.contacts.invite.view.SocialInviteFragment;

import unnamed.BaseFragmentWithView;
import unnamed.BaseMvpFragment;
import unnamed.ContactsActivityComponent;
import unnamed.ContactsNavigator;

public class ContactsActivity extends BaseFragmentWithView implements ContactsActivityComponent,
        ContactsFragment.ContactsListener, SocialInviteFragment.Listener{

    @Override
    public final void initData() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context.getApplicationContext(), ContactsActivity.class);
    }

    /**
     * Forwards the fragment's SMS availability flag so the navigator can show the social invite
     * screen in the matching mode.
     */
    @Override
    public final void onInviteModeChanged(boolean canUseSms) {
        ((ContactsNavigator)presenter).showSocialInvite(canUseSms);
    }

    @Override
    public final void onInviteFinished() {
        // Steps back before closing, so the invite flow ends by leaving this activity entirely.
        goBack();
        finish();
    }

    /**
     * Always builds the fragment in CONTACTS_ACTIVITY mode, which is the mode that calls
     * onInviteFinished from onLoad.
     */
    @Override
    public final BaseMvpFragment createPresenter() {
        return ContactsFragment.newInstance(ContactsFragment.ActivityType.CONTACTS_ACTIVITY);
    }
}
