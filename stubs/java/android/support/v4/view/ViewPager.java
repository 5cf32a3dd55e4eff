// Stand-in for the support library's ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Shows one page at a time; every page made so far is kept, the others are hidden. */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        /** Scroll state changed (0 = idle). */
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private final Map<Integer, Object> items = new TreeMap<>();
    private int current;
    private int offscreenPageLimit = 1;
    private OnPageChangeListener listener;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
            }
            adapter.finishUpdate(this);
        }
        items.clear();
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            if (getId() == View.NO_ID) {
                setId(View.generateViewId());
            }
            populate();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter == null ? 0 : adapter.getCount();
        int position = Math.max(0, Math.min(item, count - 1));
        boolean changed = position != current;
        current = position;
        populate();
        if (changed) {
            for (OnPageChangeListener l : allListeners()) {
                l.onPageScrolled(position, 0f, 0);
                l.onPageSelected(position);
                l.onPageScrollStateChanged(0);
            }
        }
    }

    /**
     * The limit is stored but never read: the library keeps that many pages built on each side,
     * while this stub builds only the current page and keeps every page once made.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    /** Called by PagerAdapter.notifyDataSetChanged. */
    void dataSetChanged() {
        int count = adapter.getCount();
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> item = it.next();
            // Only POSITION_NONE or a key past the end drops a page here; any other new position
            // the adapter reports is ignored, whereas the library moves the page there.
            if (item.getKey() >= count || adapter.getItemPosition(item.getValue()) == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
                it.remove();
            }
        }
        current = Math.max(0, Math.min(current, count - 1));
        populate();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        Object object = null;
        if (current < adapter.getCount()) {
            object = items.get(current);
            if (object == null) {
                object = adapter.instantiateItem(this, current);
                items.put(current, object);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(object != null && adapter.isViewFromObject(child, object) ? VISIBLE : GONE);
        }
        if (object != null) {
            adapter.setPrimaryItem(this, current, object);
        }
        adapter.finishUpdate(this);
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (listener != null) {
            all.add(0, listener);
        }
        return all;
    }
}
