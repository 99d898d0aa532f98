/*
 * Binds a city picker list made of three row kinds, chosen by item type: section headers with a
 * title, grid rows of city names, and single-city rows. Grid rows also pass GvCityAdapter a flag
 * that marks them as history or not. Grid cells and single-city rows both report the chosen city
 * name to the listener set with setGridItemOnClickListener. That listener is called directly, so
 * it needs to be set before rows are tapped.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CityPickerMultiItem;
import com.dorderel.fivecattle.UI.Eluson.view.WrapContentGridView;

import java.util.List;

public class RvCityPickerAdapter extends BaseMultiItemQuickAdapter<CityPickerMultiItem, BaseViewHolder> {
    private GridItemOnClickListener mListener;

    public RvCityPickerAdapter(List<CityPickerMultiItem> data) {
        super(data);
        addItemType(CityPickerMultiItem.TYPE_HEAD, R.layout.item_rv_city_picker_sticky_header);
        addItemType(CityPickerMultiItem.TYPE_GRID, R.layout.item_rv_city_picker_grid);
        addItemType(CityPickerMultiItem.TYPE_CITY, R.layout.item_rv_city_picker_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityPickerMultiItem item) {
        switch (helper.getItemViewType()) {
            case CityPickerMultiItem.TYPE_HEAD:
                helper.setText(R.id.tv_title, item.getHeadText());
                break;
            case CityPickerMultiItem.TYPE_GRID:
                WrapContentGridView gridView = helper.getView(R.id.gv_city);
                // The history flag is passed through to the grid adapter, which decides how those
                // cells look.
                gridView.setAdapter(new GvCityAdapter(mContext, item.getList(), item.isHistory()));
                // The tapped position indexes the same list the grid adapter was given, so the
                // reported name matches the tapped cell.
                gridView.setOnItemClickListener((parent, view, position, id) -> mListener.onClick(item.getList().get(position)));
                break;
            case CityPickerMultiItem.TYPE_CITY:
                TextView tv_city_name = helper.getView(R.id.tv_city_name);
                tv_city_name.setText(item.getCityName());
                // A single-city row reports its own city name through the same callback used for
                // grid cells.
                tv_city_name.setOnClickListener(v -> mListener.onClick(item.getCityName()));
                break;
        }
    }

    public interface GridItemOnClickListener {
        void onClick(String city_name);
    }

    public void setGridItemOnClickListener(GridItemOnClickListener mListener) {
        this.mListener = mListener;
    }
}
