/*
 * Keeps its own list of orders and binds each one to an item_my_order row through OrderHolder.
 * Order search also uses OrderHolder on a view it did not inflate, so bind only looks views up by
 * id inside itemView.
 */
package com.qualatec.shoppingguide.page.point.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/** The rows of an order list. */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {

    private final List<OrderBean> orders = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list do not
     * reach it; notifyDataSetChanged then redraws every row.
     */
    public void setOrders(List<OrderBean> newOrders) {
        orders.clear();
        orders.addAll(newOrders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    /** One order's row (item_my_order), also the order search's result. */
    public static class OrderHolder extends RecyclerView.ViewHolder {

        public OrderHolder(View itemView) {
            super(itemView);
        }

        public void bind(OrderBean order) {
            text(R.id.tv_order_title, order.getTitle());
            text(R.id.tv_order_status, order.getStatus_name());
            // The order number, and the price with its commission, go through format strings, so
            // their layout is set by the string resources.
            text(R.id.tv_order_no, itemView.getContext().getString(R.string.order_no, order.getOrder_no()));
            text(R.id.tv_order_created, order.getCreated());
            text(R.id.tv_order_amount, itemView.getContext().getString(R.string.order_amount,
                    order.getPrice(), order.getCommission()));
        }

        /**
         * The view is looked up by id on each bind, not cached; the id must exist under itemView,
         * or setText is called on null.
         */
        private void text(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
