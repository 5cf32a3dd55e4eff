// Stand-in for the support library's FragmentPagerAdapter: pages are Fragments added into the pager through its FragmentManager.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager manager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The library reuses a fragment already added under the item's tag and detaches on
        // destroy; this stub always calls getItem and removes.
        Fragment fragment = getItem(position);
        fragment.setUserVisibleHint(false);
        manager.add(container.getId(), fragment, "pager:" + container.getId() + ":" + position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == primary) {
            primary = null;
        }
        manager.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) {
            return;
        }
        if (primary != null) {
            primary.setUserVisibleHint(false);
        }
        primary = fragment;
        fragment.setUserVisibleHint(true);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
