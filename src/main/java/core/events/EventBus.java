/*
 * Generic event bus built on an RxJava PublishSubject. Each bus has its own subject, and post
 * delivers only to subscribers present at that moment, so earlier events are not replayed. A
 * Throwable raised during delivery is logged rather than passed back to the poster.
 */
package core.events;

import instabug.core.InstabugCore;
import io.reactivex.disposables.a_2;
import io.reactivex.subjects.PublishSubject;
import nj.g_2;

public class EventBus<T> {

    public final PublishSubject<T> subject;

    public EventBus() {
        subject = new PublishSubject<>();
    }

    public final <E extends T> void post(E event) {
        try {
            subject.onNext(event);
        } catch (Throwable error) {
            InstabugCore.logErrorWithThrowable(
                    "IBG-Core", "Error while posting event: " + error.getMessage(), error
            );
        }
    }

    /**
     * Pairs the consumer with a new EventErrorLogger and returns the object that k produces.
     */
    public final a_2 subscribe(g_2<? super T> consumer) {
        return subject.k(consumer, new EventErrorLogger());
    }

}
