/*
 * Binds wallet records to rows of remark, time and amount, with the sign and color taken from
 * type: 1 is income, in the accent color, and anything else is expense, in the default text color.
 * setData replaces the list and redraws, and a null list gives no rows.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.UserBudgetBean;

import java.util.List;

/**
 * Wallet records: what, when and the amount, "+" for income (type 1) and "-" for expense.
 */
public class MyWalletAdapter extends BaseAdapter {

    private Context context;
    private List<UserBudgetBean> data;

    public MyWalletAdapter(Context context, List<UserBudgetBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<UserBudgetBean> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, parent, false);
        }
        UserBudgetBean item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_wallet_remark)).setText(item.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_wallet_time)).setText(item.getAdd_time());
        TextView tvAmount = convertView.findViewById(R.id.tv_wallet_amount);
        boolean income = item.getType() == 1;
        // A null amount becomes an empty string, so the startsWith checks cannot throw; it then
        // shows as a bare "+" or "-".
        String amount = item.getAmount() == null ? "" : item.getAmount();
        // The amount may come signed already ("+12.00"); only a bare number gets the sign.
        tvAmount.setText(amount.startsWith("+") || amount.startsWith("-") ? amount : (income ? "+" : "-") + amount);
        // Color follows type alone, not the sign in the text: type 1 with "-5.00" shows "-5.00" in
        // the accent color, and type 2 with "12.00" shows "-12.00" in black.
        tvAmount.setTextColor(ContextCompat.getColor(context, income ? R.color.colorAccent : R.color.color_text_black));
        return convertView;
    }
}
