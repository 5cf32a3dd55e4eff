// Stand-in for RxJava 1's Observable as this app shipped it (renamed members); hands on to rx.Observable.
package d;

import rx.Observable;
import rx.Subscription;

public class e<T> {
    private final Observable<T> source;

    public e(Observable<T> source) {
        this.source = source;
    }

    /** subscribeOn */
    public e<T> b(f scheduler) {
        return new e<>(source.subscribeOn(scheduler.get()));
    }

    /** observeOn */
    public e<T> a(f scheduler) {
        return new e<>(source.observeOn(scheduler.get()));
    }

    /** subscribe(onNext, onError) */
    public Subscription a(final d.c.b_2<? super T> onNext, final d.c.b_2<Throwable> onError) {
        return source.subscribe(onNext::call, onError::call);
    }
}
