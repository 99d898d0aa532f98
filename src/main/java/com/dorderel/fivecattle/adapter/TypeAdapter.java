package com.dorderel.fivecattle.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;

import java.util.List;

/**
 * The goods categories beside a store's goods: the category of group mSelectTypeId is
 * highlighted, and a badge shows how many of its goods are in the cart.
 */
public class TypeAdapter extends BaseQuickAdapter<DiscountedGoodsBean.DataBean, BaseViewHolder> {
    public long mSelectTypeId = 1;

    public TypeAdapter(int layoutResId, List<DiscountedGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountedGoodsBean.DataBean item) {
        boolean selected = item.getGroup_id() == mSelectTypeId;
        helper.setText(R.id.tv_type, item.getCategory());
        helper.setText(R.id.tv_count, String.valueOf(item.getGroup_count()));
        helper.setGone(R.id.tv_count, item.getGroup_count() > 0);
        ((TextView) helper.getView(R.id.tv_type)).setTextColor(ContextCompat.getColor(mContext, selected ? R.color.store_selected : R.color.color_text_black));
        helper.itemView.setBackgroundColor(selected ? 0xFFFFFFFF : ContextCompat.getColor(mContext, R.color.store_unselected_bg));
    }
}
