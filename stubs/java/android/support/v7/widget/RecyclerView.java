// Stand-in for the support library's RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one row per adapter item, in a line along the layout manager's orientation.
 * Rows are not recycled: each position keeps its holder, which is bound again on every change.
 */
public class RecyclerView extends LinearLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The list this adapter is set on, refreshed on notifyDataSetChanged. */
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Called when the adapter is set on a RecyclerView. */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;
        /** The decoration offsets last added to {@link #insetParams}' margins. */
        final Rect insets = new Rect();
        LayoutParams insetParams;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to, -1 before it is bound. */
        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        /** Sets the space to leave around the row {@code view}. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    /** Told when the list scrolls. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
        /** The list this manager lays out. */
        RecyclerView recyclerView;
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        refresh();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        setOrientation(layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).orientation : VERTICAL);
    }

    /** Every row is laid out at once, so the size hint changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    /** Measures each row unbounded along the list's orientation, as a scrolling list does. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.measureChildWithMargins(child, getOrientation() == VERTICAL ? widthSpec : unbounded, widthUsed,
                getOrientation() == VERTICAL ? unbounded : heightSpec, heightUsed);
    }

    /** Scrolls the row at the position to the start of the list. */
    public void scrollToPosition(int position) {
        View row = getChildAt(position);
        int offset = row == null ? 0 : getOrientation() == VERTICAL ? row.getTop() : row.getLeft();
        scrollTo(getOrientation() == VERTICAL ? 0 : offset, getOrientation() == VERTICAL ? offset : 0);
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        for (ViewHolder holder : holders) {
            decorate(holder);
        }
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(holders.size());
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    holders.remove(i);
                    removeViewAt(i);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            decorate(holder);
        }
    }

    /** Turns the decorations' offsets for the row into margins, replacing those added before. */
    private void decorate(ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params : generateLayoutParams(params);
        if (lp != holder.insetParams) {
            holder.insets.setEmpty();
        }
        Rect sum = new Rect();
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, holder.itemView, this);
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        lp.leftMargin += sum.left - holder.insets.left;
        lp.topMargin += sum.top - holder.insets.top;
        lp.rightMargin += sum.right - holder.insets.right;
        lp.bottomMargin += sum.bottom - holder.insets.bottom;
        holder.insets.set(sum);
        holder.insetParams = lp;
        holder.itemView.setLayoutParams(lp);
    }
}
