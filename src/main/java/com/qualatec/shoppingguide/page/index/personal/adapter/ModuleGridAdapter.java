/*
 * Turns a list of module items into grid cells, reusing a recycled cell when the grid offers one
 * and setting its title and icon on every bind.
 */
package com.qualatec.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.personal.bean.ResponsePersonalModules.ModuleItem;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

/** The cells of a personal-centre grid: each item's icon and title. */
public class ModuleGridAdapter extends BaseAdapter {

    private final List<ModuleItem> items;

    public ModuleGridAdapter(List<ModuleItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ModuleItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no own id, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell is inflated without attaching it (false), because the grid adds the returned
        // view to itself.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_grid, parent, false);
        ((TextView) cell.findViewById(R.id.tv_personal_grid_title)).setText(items.get(position).getTitle());
        // The icon is loaded on every bind, so a recycled cell shows the new item's icon and not
        // the one it held before.
        PicLoader.load(parent.getContext(), items.get(position).getIcon(), cell.findViewById(R.id.img_personal_grid_icon));
        return cell;
    }
}
