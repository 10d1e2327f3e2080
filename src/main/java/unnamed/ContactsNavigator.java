/*
 * Fragment navigator for the contacts activity. Its one action adds the social invite fragment
 * tagged as opened from the contacts activity, passing the counter flag through unchanged.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.ContactsActivity;
import com.fennetec.tracker.ui.contacts.invite.view.SocialInviteFragment;

import javax.inject.Inject;

public final class ContactsNavigator extends FragmentAnimator {

    @Inject
    ContactsNavigator(ContactsActivity activity) {
        super(activity);
    }

    public final void showSocialInvite(boolean displayCounter) {
        addFragment(SocialInviteFragment.newInstance(displayCounter, SocialInviteFragment.ActivityType.CONTACTS_ACTIVITY));
    }
}
