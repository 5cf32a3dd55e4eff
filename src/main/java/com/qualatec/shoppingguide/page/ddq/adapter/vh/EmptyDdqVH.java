/*
 * Holds the empty-state row of a RecyclerView list: a container, an image and a text view, filled
 * by ButterKnife when the holder is built. bindReminder shows the container, stretches the row to
 * fill the parent and sets the reminder text.
 */
package com.qualatec.shoppingguide.page.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.util.log.LogUtil;

public class EmptyDdqVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Activity activity;
    private Context context;

    public EmptyDdqVH(View itemView, Activity activity) {
        super(itemView);
        // Binding must happen here, before bindReminder is called, because bindReminder uses all
        // three fields.
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void bindReminder(String remindStr) {
        relative_empty_base.setVisibility(View.VISIBLE);
        // New MATCH_PARENT params for both width and height replace whatever the row had, so the
        // empty row fills the list instead of wrapping its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(layoutParams);

        tv_empty_reminder.setText(remindStr);

        LogUtil.log("EmptyDdqVH---bindItem---remindStr->" + remindStr);
    }

}
