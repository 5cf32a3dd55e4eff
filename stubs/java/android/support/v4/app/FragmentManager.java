// Stand-in for the support library's FragmentManager: adds a framework Fragment that forwards its lifecycle
// to each stub Fragment; every change is done at once.
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        Fragment.Host host = new Fragment.Host();
        host.fragment = fragment;
        manager.beginTransaction().add(containerId, host, tag).commitNowAllowingStateLoss();
    }

    public void remove(Fragment fragment) {
        if (fragment.host != null) {
            manager.beginTransaction().remove(fragment.host).commitNowAllowingStateLoss();
        }
    }

    public void show(Fragment fragment) {
        manager.beginTransaction().show(fragment.host).commitNowAllowingStateLoss();
    }

    public void hide(Fragment fragment) {
        manager.beginTransaction().hide(fragment.host).commitNowAllowingStateLoss();
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment found = manager.findFragmentByTag(tag);
        return found instanceof Fragment.Host ? ((Fragment.Host) found).fragment : null;
    }
}
