// Stand-in for RxJava 1's Schedulers as this app shipped it (renamed members).
package d.g;

import d.f;
import rx.schedulers.Schedulers;

public final class d_2 {
    private d_2() {
    }

    /** The I/O scheduler. */
    public static f c() {
        return new f(Schedulers.io());
    }
}
