package com.qualatec.shoppingguide.page.index.nine.presenter;

import com.qualatec.shoppingguide.page.index.nine.NineGatherSnapGoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The gather goods lists: the goods that the screen's intent names (extras gather, cid or keyword), through a
 * {@link GoodsPageLoader}. {@link #prepare()} and {@link #initGoodsList()} set it up, {@link #loadData(int)} and
 * {@link #loadGoodsList(int)} load (70002 first, 70001 refresh).
 */
public class GoodsListPresenter {

    private static final String[] FILTERS = {"gather", "cid", "keyword"};

    private final GoodsPageLoader loader;

    public GoodsListPresenter(NineGatherSnapGoodsView view) {
        List<String> filter = new ArrayList<>();
        for (String key : FILTERS) {
            String value = view.getActivity().getIntent().getStringExtra(key);
            if (value != null) {
                filter.add(key);
                filter.add(value);
            }
        }
        loader = new GoodsPageLoader(view.getActivity(), view.getRecyclerGoodsList(), filter.toArray(new String[0]));
        loader.setStateViews(null, view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(),
                null);
        loader.setFloatButton(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal());
    }

    public void prepare() {
        loader.init();
    }

    public void initGoodsList() {
        prepare();
    }

    public void loadData(int type) {
        loader.load(type);
    }

    public void loadGoodsList(int type) {
        loadData(type);
    }
}
