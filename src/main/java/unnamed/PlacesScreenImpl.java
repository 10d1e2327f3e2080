/*
 * Presenter for the places screen that only passes its ContactsComponent on to
 * SubscriptionPresenter.
 */
package unnamed;

import javax.inject.Inject;

public final class PlacesScreenImpl extends SubscriptionPresenter<ContactsComponent> implements PlacesScreen {

    @Inject
    PlacesScreenImpl(ContactsComponent contactsComponent) {
        super(contactsComponent);
    }
}
