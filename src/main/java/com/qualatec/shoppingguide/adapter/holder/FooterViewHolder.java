package com.qualatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;

/** The row after a list's last item: loading more, or the end of the list. */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    /** Every item is shown: nothing more to load. */
    public static final int STATE_END = 10;

    private final ProgressBar progress;
    private final TextView text;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        progress = itemView.findViewById(R.id.progress_load_footer);
        text = itemView.findViewById(R.id.tv_load_footer);
    }

    /** Shows the state's text, or msg when there is one. */
    public void setState(int state, String msg) {
        progress.setVisibility(state == STATE_END ? View.GONE : View.VISIBLE);
        if (msg != null && !msg.isEmpty()) {
            text.setText(msg);
        } else {
            text.setText(state == STATE_END ? R.string.footer_end : R.string.footer_loading);
        }
    }
}
