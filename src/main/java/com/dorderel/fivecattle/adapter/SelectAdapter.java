/*
 * Lists BusinessGoodsBean goods with name, count and a line total formatted as currency in the
 * device's default locale.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BusinessGoodsBean;

import java.text.NumberFormat;
import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<BusinessGoodsBean, BaseViewHolder> {


    /**
     * Uses the default locale's currency format, capped at two fraction digits in the constructor.
     */
    private NumberFormat nf = NumberFormat.getCurrencyInstance();

    public SelectAdapter(int view, List<BusinessGoodsBean> data) {
        super(view, data);
        nf.setMaximumFractionDigits(2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BusinessGoodsBean shop) {

        baseViewHolder.setText(R.id.tv_name, shop.getGoods_name());
        // The line total is the count times the discount price parsed from text. E.g. 3 × "12.5"
        // formats as 37.5 in the local currency. A null or non-numeric price throws here.
        baseViewHolder.setText(R.id.tv_cost, nf.format(shop.getCount() * Double.parseDouble(shop.getDiscount_price())));
        baseViewHolder.setText(R.id.tv_count, String.valueOf(shop.getCount()));
        baseViewHolder.getView(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        baseViewHolder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

}
