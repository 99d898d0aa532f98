/*
 * Feeds a ListView with discount-goods rows. Each row shows the name, description, rounded
 * picture, discount price, an optional store price, monthly sales, remaining stock and a stock
 * progress bar. The list is held by reference and is swapped in through setData, which triggers a
 * redraw. getView reuses recycled rows by keeping a ViewHolder in the row's tag, so only the first
 * use of a row inflates the layout and binds its fields.
 */
package com.dorderel.fivecattle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.StoreDetailGoodsListBean;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;

import java.util.List;

/**
 * 优惠商品列表
 */
public class LvDiscountGoodsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list, kept by reference. getCount treats null as empty, but getItem and getView
     * index into it directly.
     */
    private List<StoreDetailGoodsListBean.DataBean.ListDiscountGoodsBean> mList;

    public LvDiscountGoodsAdapter(Context context, List<StoreDetailGoodsListBean.DataBean.ListDiscountGoodsBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list and tells the attached list view to redraw every row from the new data.
     */
    public void setData(List<StoreDetailGoodsListBean.DataBean.ListDiscountGoodsBean> list) {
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
        // The position doubles as the id, so after setData the same id can point to a different
        // item.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row slot inflates and binds the layout; later uses take the holder
        // back from the tag. Every view is set again below on both paths, because a recycled row
        // still shows its previous item.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_store_detail_discount_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mGoodsName.setText(mList.get(position).getGoods_name());
        holder.mGoodsDesc.setText(mList.get(position).getGoods_desc());
        holder.mGoodsPic.setType(ZQImageViewRoundOval.TYPE_ROUND);
        GlideImageLoader.displayImage(mContext, mList.get(position).getGoods_pic(), holder.mGoodsPic);
        holder.mDiscountPrice.setText("¥" + mList.get(position).getDiscount_price());

        // The two prices are compared with equals, not numerically. When they match, the store
        // price is blanked and mDiscount2 is hidden; otherwise both are shown. Either branch also
        // resets a recycled row. A null discount price throws here.
        if (mList.get(position).getDiscount_price().equals(mList.get(position).getGoods_price())) {
            holder.mGoodsPrice.setText("");
            holder.mDiscount2.setVisibility(View.GONE);
        } else {
            holder.mGoodsPrice.setText("门店价：¥" + mList.get(position).getGoods_price());
            holder.mDiscount2.setVisibility(View.VISIBLE);
        }

        holder.mTvCount.setText( "月售  " + mList.get(position).getMonth_count());
        holder.mStockCount.setText("剩余" + mList.get(position).getStock_count() +"份");
        // The maximum is the total goods count and the progress is the remaining stock. For
        // example, 20 goods with 5 left set the bar to 5 of 20.
        holder.mProgressBar.setMaxProgress(mList.get(position).getGoods_count());
        holder.mProgressBar.setProgress(mList.get(position).getStock_count());

        Log.e("Stock_count:",""+mList.get(position).getStock_count());
        Log.e("Goods_count:",""+mList.get(position).getGoods_count());
        // mDiscount is hidden on every row, whatever the item holds.
        holder.mDiscount.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_pic)
        ZQImageViewRoundOval mGoodsPic;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_desc)
        TextView mGoodsDesc;
        @BindView(R.id.discount_price)
        TextView mDiscountPrice;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.stock_count)
        TextView mStockCount;
        @BindView(R.id.progress_bar)
        RoundedProgressBar mProgressBar;
        @BindView(R.id.discount)
        TextView mDiscount;
        @BindView(R.id.discount2)
        TextView mDiscount2;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
