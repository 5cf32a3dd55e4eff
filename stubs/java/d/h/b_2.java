// Stand-in for RxJava 1's CompositeSubscription as this app shipped it (renamed); hands on to it.
package d.h;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class b_2 {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Unsubscribes and drops every subscription added so far; more can be added afterwards. */
    public void clear() {
        subscriptions.clear();
    }
}
