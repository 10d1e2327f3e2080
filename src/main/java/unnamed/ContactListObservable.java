package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class ContactListObservable implements ObservableOnSubscribe<List<ContactModel>> {

    private final Context context;

    public static Observable<List<ContactModel>> create(Context context) {
        return Observable.create(new ContactListObservable(context));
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
    public final void subscribe(ObservableEmitter<List<ContactModel>> emitter) throws Exception {
        ContactsRepository repo = new ContactsRepository(context);
        try {
            List<ContactModel> contactList = new ArrayList<>();
            contactList.addAll(repo.getContacts());
            contactList.addAll(repo.getSimContacts());

            if (!emitter.isDisposed()) {
                emitter.onNext(contactList);
                emitter.onComplete();
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }
    }
}
