package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: publishers hand events to the subject, from any thread; subscribers take the events
 * of one class.
 */
public final class RxBus {
    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
