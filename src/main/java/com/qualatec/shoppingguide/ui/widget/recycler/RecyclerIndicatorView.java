/*
 * Shows one item per page title of a ViewPager and keeps the marked item in step with the pager.
 * setViewPager must be called before anything is shown. It stores the pager and titles, copies the
 * pager's current page into selected, registers a page listener and only then sets the adapter.
 * When the pager moves to another page, the listener updates selected and rebinds every item.
 * Tapping an item moves the pager, which then fires that same listener.
 */
package com.qualatec.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;

import java.util.List;

/** A row of items over a pager, one per page: tapping an item selects its page, the selected page's item is marked. */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * The pager bound by setViewPager; null until then.
     */
    private ViewPager pager;
    private List<? extends CharSequence> titles;
    /**
     * Index of the page whose item is marked; it starts as the pager's current page and then
     * follows onPageSelected.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager, List<? extends CharSequence> pageTitles) {
        pager = viewPager;
        titles = pageTitles;
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The new page is stored first so that the rebind below marks it;
                // notifyDataSetChanged rebinds every item, which clears the old mark and sets the
                // new one.
                selected = position;
                getAdapter().notifyDataSetChanged();
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                // One item per title; the list given to setViewPager is read directly, not copied.
                return titles.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_indicator_round, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(titles.get(position));
                // The mark is the view's selected state, so how the chosen item looks comes from
                // the item layout's selected state.
                holder.itemView.setSelected(position == selected);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position is read at tap time rather than captured at bind
                        // time; false switches pages without a smooth scroll.
                        pager.setCurrentItem(holder.getAdapterPosition(), false);
                    }
                });
            }
        });
    }
}
