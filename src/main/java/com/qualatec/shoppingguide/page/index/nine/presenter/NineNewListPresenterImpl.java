/*
 * Builds the tab's GoodsPageLoader on the first call of any of its three methods, filtered by
 * "tab" set to the tab bean's id, and forwards each call to it.
 */
package com.qualatec.shoppingguide.page.index.nine.presenter;

import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.nine.NineNewListView;

/** Loads the tab's goods through a {@link GoodsPageLoader}; the float button is the one its view hands over. */
public class NineNewListPresenterImpl implements NineNewListPresenter {

    private final NineNewListView view;
    private GoodsPageLoader loader;

    public NineNewListPresenterImpl(NineNewListView view) {
        this.view = view;
    }

    /**
     * Being lazy, the view's getters are read only when the first method runs, by which time the
     * view can hand over its widgets.
     */
    private GoodsPageLoader loader() {
        if (loader == null) {
            loader = new GoodsPageLoader(view.getHostActivity(), view.getRecyclerGoodsList(),
                    "tab", String.valueOf(view.getTabBean().getId()));
            loader.setStateViews(view.getScrollLoadStatusBase(), view.getLinearLoading(), view.getLinearErrorReload(),
                    view.getBtnErrorReload(), view.getScrollLoadStatusBase().findViewById(R.id.relative_empty_base));
            LinearLayout num = view.getLinearFloatBtnNum();
            // Without both the button and its number layout, no float button is set and the
            // loader's scroll handling skips it.
            if (view.getRelativeFloatBtn() != null && num != null) {
                loader.setFloatButton(view.getRelativeFloatBtn(),
                        num.findViewById(R.id.tv_float_btn_num_current),
                        num.findViewById(R.id.tv_float_btn_num_total));
            }
        }
        return loader;
    }

    @Override
    public void setCurrentPage(int page) {
        loader().setFirstPage(page);
    }

    @Override
    public void initGoodsList() {
        loader().init();
    }

    @Override
    public void loadGoodsList(int type) {
        loader().load(type);
    }
}
