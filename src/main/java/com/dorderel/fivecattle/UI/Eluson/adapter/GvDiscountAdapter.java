/*
 * Feeds a grid of ListStoreSaveBean stores from the home data, one item_gv_store cell each,
 * filling logo, name and a discount label. setData swaps the whole list and redraws.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.HomeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Home "member discount" stores: logo, name and the discount.
 */
public class GvDiscountAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeBean.ListStoreSaveBean> mList;

    public GvDiscountAdapter(Context context, List<HomeBean.ListStoreSaveBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Takes the list reference as given; null empties the grid.
     */
    public void setData(List<HomeBean.ListStoreSaveBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only without a recycled cell; all three fields are rebound each time.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_store, parent, false);
        }
        // The label is DecimalFormat "#0.#" plus the 折 suffix: 8.5 gives "8.5折", 8.0 gives "8折",
        // and 0 or less shows nothing.
        HomeBean.ListStoreSaveBean item = mList.get(position);
        GlideImageLoader.displayImage(mContext, item.getStore_logo(), convertView.findViewById(R.id.iv_logo));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getStore_name());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getDiscount() > 0
                ? new DecimalFormat("#0.#").format(item.getDiscount()) + "折" : "");
        return convertView;
    }
}
