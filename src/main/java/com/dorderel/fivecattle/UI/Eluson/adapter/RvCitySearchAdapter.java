/*
 * Binds a plain list of city name strings, writing each string into the row's city name text view;
 * this adapter handles no clicks.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;

import java.util.List;

public class RvCitySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RvCitySearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city_name, item);
    }
}
