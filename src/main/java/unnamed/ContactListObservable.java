package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ContactListObservable implements did<List<ContactModel>> {

    private final Context context;

    public static dia<List<ContactModel>> create(Context context) {
        return dia.create(new ContactListObservable(context));
    }

    private ContactListObservable(Context context) {
        this.context = context;
    }

    /**
     * Device contacts come first, then SIM contacts, and the two lists are neither merged nor
     * de-duplicated. The repository is built outside the try, so a failure there is thrown from
     * subscribe.
     */
    @Override
    public final void subscribe(dic<List<ContactModel>> emitter) throws Exception {
        ContactsRepository repo = new ContactsRepository(context);
        try {
            List<ContactModel> contactList = new ArrayList<>();
            contactList.addAll(repo.getContacts());
            contactList.addAll(repo.getSimContacts());

            if (!emitter.isDisposed()) {
                emitter.a(contactList);
                emitter.a();
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.a(t);
            }
        }
    }
}
