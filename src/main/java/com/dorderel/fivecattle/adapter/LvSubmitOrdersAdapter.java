/*
 * Shows cart goods on the order-submission screen, listing at most three rows until
 * setShowAll(true) expands it to the whole list. Besides its own list, getView reads two static
 * collections by position. StoreActivity.arrStringList supplies each row's description text, and
 * NewGoodsFragment.ecList supplies counts keyed by that text. Both must hold entries that line up
 * with the list before rows are drawn.
 */
package com.dorderel.fivecattle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.NewGoodsFragment;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.bean.CartGoodsInfo;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * 提交订单列表
 */
public class LvSubmitOrdersAdapter extends BaseAdapter {

    private Context mContext;
    private List<CartGoodsInfo> mList;
    /**
     * While false, the list is collapsed to its first three rows.
     */
    private boolean mIsShowAll = false;

    public LvSubmitOrdersAdapter(Context context, List<CartGoodsInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Switches between the collapsed and full views and redraws so that getCount takes effect.
     */
    public void setShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        // With 5 items this returns 3 while collapsed and 5 while expanded; with 2 items it
        // returns 2 either way.
        if (mIsShowAll) {
            return mList.size();
        } else {
            if (mList.size() > 3) {
                return 3;
            } else {
                return mList.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only for a fresh row; a recycled row supplies its holder through the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_submit_orders, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideImageLoader.displayRoundedCornersImage(mContext, mList.get(position).getGoods_pic(), holder.mIvPic);
        holder.mTvName.setText(mList.get(position).getGoods_name());
        // Goods type 3 shows the jb_img badge and any other type hides it, which also resets a
        // recycled row.
        if(mList.get(position).getGoods_type()==3){
          holder.jb_img.setVisibility(View.VISIBLE);

        }else {
            holder.jb_img.setVisibility(View.GONE);
        }
       Log.e("显示","显示="+ mList.get(position).getGoods_desc());
        // The description comes from the static list at the same position, not from the cart item.
        // A position beyond that list's size throws.
        holder.mTvDesc.setText(StoreActivity.arrStringList.get(position));
        String str = StoreActivity.arrStringList.get(position);
        // For non-empty text, the count is looked up in ecList by that text, so rows with the same
        // text show the same count and a missing key shows "Xnull". Null or empty text falls back
        // to the item's own goods number.
        if (str != null && !str.equals("")){
            Integer count = NewGoodsFragment.ecList.get(str);
            holder.mTvCount.setText("X" + count);
        }else {
            holder.mTvCount.setText("X" + mList.get(position).getGoods_num());
        }
        holder.mTvPrice.setText(mList.get(position).getDiscount_price());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.jb_img)
        ImageView jb_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
