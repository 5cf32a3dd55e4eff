/*
 * Builds a level-2 category page from the CategoryLevel2Base that newInstance puts into the
 * argument Bundle. onCreateView walks the item list once. It puts the name row into the title
 * text, shows the banner with a click that opens its jump, and collects sub-class items into one
 * list. That list backs both SubClassAdapter and the grid's click handler, so a grid position maps
 * to the same item in both. The fragment has to be created through newInstance, since onCreateView
 * reads the arguments that newInstance sets.
 */
package com.qualatec.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.qualatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One level-2 category page: the category name, its banner and a grid of its sub-classes.
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * newInstance stores the base under this key and onCreateView reads it back under the same
     * key.
     */
    private static final String ARG_CATEGORY = "category_level2_base";

    /**
     * The base goes in as a Serializable so the argument Bundle can hold it, and the system can
     * restore it when it recreates the fragment.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base categoryLevel2Base) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CATEGORY, categoryLevel2Base);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        TextView tvName = rootView.findViewById(R.id.tv_category_level2_name);
        ImageView ivBanner = rootView.findViewById(R.id.iv_category_level2_banner);
        GridView gridSubClass = rootView.findViewById(R.id.grid_category_level2);

        // A fragment made without newInstance has no arguments, and this line then throws; the
        // base's item list must also be non-null for the loop below.
        CategoryLevel2Base categoryLevel2Base = (CategoryLevel2Base) getArguments().getSerializable(ARG_CATEGORY);
        final List<CategoryLevel2> subClassList = new ArrayList<>();
        for (final CategoryLevel2 item : categoryLevel2Base.getCategoryLevel2()) {
            // If several items share type 4 or type 2, the last one wins, overwriting the text or
            // the picture and its listener. Without such an item, the name and banner views keep
            // the visibility set in the layout.
            if (item.getItem_type() == 4) {
                tvName.setText(item.getTitle());
                tvName.setVisibility(View.VISIBLE);
            } else if (item.getItem_type() == 2) {
                ivBanner.setVisibility(View.VISIBLE);
                PicLoader.load(inflater.getContext(), item.getPic(), ivBanner);
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the banner item captured by this listener, not whichever item the
                        // loop reaches last.
                        IntentLauncher.openJump(v.getContext(), item.getJump_type(), item.getJump_value(),
                                item.getTitle());
                    }
                });
            } else if (item.getItem_type() == 1) {
                // Sub-classes keep their order from the base's list, so grid cell n shows the n-th
                // type-1 item.
                subClassList.add(item);
            }
        }

        // The adapter and the click listener below share subClassList, so it must not change after
        // this point or the positions would drift apart.
        gridSubClass.setAdapter(new SubClassAdapter(subClassList));
        gridSubClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes subClassList directly, which holds only because the adapter
                // serves that same list.
                CategoryLevel2 item = subClassList.get(position);
                IntentLauncher.openJump(parent.getContext(), item.getJump_type(), item.getJump_value(), item.getTitle());
            }
        });
        return rootView;
    }

    /**
     * Static, so it holds no reference to the fragment; its only state is the list passed in.
     */
    private static class SubClassAdapter extends BaseAdapter {

        private final List<CategoryLevel2> list;

        SubClassAdapter(List<CategoryLevel2> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, so no stable ids across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused and is inflated only when none is given. The title and
            // icon are set on every call, so a reused cell never shows the previous item.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2_sub, parent, false);
            }
            CategoryLevel2 item = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_category_level2_sub_name)).setText(item.getTitle());
            PicLoader.load(parent.getContext(), item.getPic(), convertView.findViewById(R.id.iv_category_level2_icon));
            return convertView;
        }
    }
}
