/*
 * Binds a flat list of second-level category entries, writing each entry's category name into the
 * row's text view; nothing else in the row is set and this adapter handles no clicks.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryBean;

import java.util.List;

public class RvCategorySearchAdapter extends BaseQuickAdapter<CategoryBean.ListSecondBean, BaseViewHolder> {
    public RvCategorySearchAdapter(int layoutResId, List<CategoryBean.ListSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.ListSecondBean item) {
        helper.setText(R.id.tv_city_name, item.getCategory_name());
    }
}
