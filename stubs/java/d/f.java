// Stand-in for RxJava 1's Scheduler as this app shipped it (renamed); wraps an rx.Scheduler.
package d;

import rx.Scheduler;

public class f {
    private final Scheduler scheduler;

    public f(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler get() {
        return scheduler;
    }
}
