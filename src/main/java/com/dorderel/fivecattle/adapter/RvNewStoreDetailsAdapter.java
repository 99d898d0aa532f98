/*
 * Binds discounted store goods to rows: name, rounded picture, discount price, and the original
 * price only when it differs. A progress bar shows remaining stock against the total goods count.
 */
package com.dorderel.fivecattle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.StoreDetailGoodsListBean;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class RvNewStoreDetailsAdapter extends BaseQuickAdapter<StoreDetailGoodsListBean.DataBean.ListActivityGoodsBean, BaseViewHolder> {

    public RvNewStoreDetailsAdapter(int layoutResId, List<StoreDetailGoodsListBean.DataBean.ListActivityGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreDetailGoodsListBean.DataBean.ListActivityGoodsBean listActivityGoodsBean) {
        baseViewHolder.setText(R.id.tv_name, listActivityGoodsBean.getGoods_name());
        ZQImageViewRoundOval imageView = baseViewHolder.getView(R.id.image);
        imageView.setType(ZQImageViewRoundOval.TYPE_ROUND);
        GlideImageLoader.displayImage(mContext, listActivityGoodsBean.getGoods_pic(), (ZQImageViewRoundOval) baseViewHolder.getView(R.id.image));
        baseViewHolder.setText(R.id.tv_discount_price, "¥" + listActivityGoodsBean.getDiscount_price());
        // When both prices are equal, the original price view is cleared to an empty string, so
        // only one price shows. getDiscount_price must not return null here.
        if (!listActivityGoodsBean.getDiscount_price().equals(listActivityGoodsBean.getGoods_price())) {
            baseViewHolder.setText(R.id.tv_price, "¥" + listActivityGoodsBean.getGoods_price());
        } else {
            baseViewHolder.setText(R.id.tv_price,"");
        }
        // Reads as "N portions left", e.g. a stock of 3 shows 剩余3份.
        baseViewHolder.setText(R.id.tv_count, "剩余"+listActivityGoodsBean.getStock_count()+"份");
        RoundedProgressBar progressBar = baseViewHolder.getView(R.id.progress_bar);
        // E.g. a goods count of 100 and a stock of 30 puts progress at 30 of a maximum of 100.
        progressBar.setMaxProgress(listActivityGoodsBean.getGoods_count());
        progressBar.setProgress(listActivityGoodsBean.getStock_count());




    }
}
