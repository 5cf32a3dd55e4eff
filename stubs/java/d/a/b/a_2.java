// Stand-in for RxAndroid's AndroidSchedulers as this app shipped it (renamed members).
package d.a.b;

import android.os.Handler;
import android.os.Looper;
import d.f;
import rx.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** A scheduler that runs its work on the main thread. */
    public static f a() {
        return new f(Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task)));
    }
}
