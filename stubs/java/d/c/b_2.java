// Stand-in for RxJava 1's Action1 as this app shipped it (renamed).
package d.c;

public interface b_2<T> {
    void call(T t);
}
