// Stand-in for RxJava 1's CompositeSubscription as this app shipped it (renamed): a subscription holder; nothing
// the app calls on it yet.
package d.h;

public class b_2 {
}
