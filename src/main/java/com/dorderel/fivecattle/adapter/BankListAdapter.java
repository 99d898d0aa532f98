/*
 * Fills a given LinearLayout with one inflated row per bank, showing its icon and name, and
 * reports a row tap through onItemClickListener with that bank's name and id.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.BankListBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * @describe : 银行列表适配器
 */
public class BankListAdapter {
    private Context context;
    private LinearLayout view;

    public BankListAdapter(Context context, LinearLayout view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Each call appends rows after existing children; an empty list adds none.
     */
    public void setAdapter(List<BankListBean> data) {
        int i = 0;
        for (i = 0; i < data.size(); i++) {
            final BankListBean item = data.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank, null);
            ImageView iv_ico = view.findViewById(R.id.iv_bank_ico);
            TextView tv_name = view.findViewById(R.id.tv_bank_name);
            GlideImageLoader.displayImage(context, item.getIcon_pic(), iv_ico);
            tv_name.setText(item.getBank_name());

            // The row is added before its click listener is set; the listener captures item, so
            // each row reports its own bank.
            this.view.addView(view);

            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item.getBank_name(), item.getBank_id());
                    }
                }
            });
        }
    }

    public void setOnItemClick(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnItemClick is called; taps before that are ignored.
     */
    onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(String bank_name, int bank_id);
    }
}
