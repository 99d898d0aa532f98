/*
 * Feeds a grid with the goods of one carefully chosen store, one item_gv_goods cell each, with the
 * picture loaded through GlideImageLoader. The list is fixed at construction; there is no setter,
 * so a new list needs a new adapter.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CarefullyChosenBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The goods shown on a carefully chosen store card: picture, name and price.
 */
public class GvCarefullyChosenGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, which getCount turns into an empty grid.
     */
    private List<CarefullyChosenBean.ListGoodsBean> mList;

    public GvCarefullyChosenGoodsAdapter(Context context, List<CarefullyChosenBean.ListGoodsBean> list) {
        mContext = context;
        mList = list;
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
        // Inflated only when no recycled cell is given; picture, name and price are all rebound
        // below so old values do not linger.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_goods, parent, false);
        }
        // goods_price is a server string shown as is after the yuan sign, with no number
        // formatting.
        CarefullyChosenBean.ListGoodsBean item = mList.get(position);
        GlideImageLoader.displayImage(mContext, item.getGoods_pic(), convertView.findViewById(R.id.iv_pic));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + item.getGoods_price());
        return convertView;
    }
}
