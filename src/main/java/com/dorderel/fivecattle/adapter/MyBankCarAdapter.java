/*
 * Binds each bank card record to a row with its background picture, bank name, card kind and
 * masked number. setData replaces the list and redraws, and a null list gives no rows. Every field
 * is set on each bind, so a reused row shows nothing from the card it held before.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.ListCarBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The bound bank cards: bank, card kind (bank_type 1 debit, else credit) and the last four digits.
 */
public class MyBankCarAdapter extends BaseAdapter {

    private Context context;
    private List<ListCarBean> data;

    public MyBankCarAdapter(Context context, List<ListCarBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ListCarBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank_car, parent, false);
        }
        ListCarBean item = data.get(position);
        GlideImageLoader.displayImage(context, item.getBg_pic(), convertView.findViewById(R.id.iv_bank_car_bg));
        ((TextView) convertView.findViewById(R.id.tv_bank_car_name)).setText(item.getBank_name());
        ((TextView) convertView.findViewById(R.id.tv_bank_car_type)).setText(item.getBank_type() == 1 ? "储蓄卡" : "信用卡");
        ((TextView) convertView.findViewById(R.id.tv_bank_car_number)).setText("**** **** **** " + item.getFour_number());
        return convertView;
    }
}
