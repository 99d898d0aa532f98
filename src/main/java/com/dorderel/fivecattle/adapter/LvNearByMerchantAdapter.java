/*
 * Fills a ListView with nearby stores. Each row shows the logo, name, star rating, score, average
 * spend, monthly sales, area with description, and distance. Data arrives through the constructor
 * or setData and is read by position in getView, which reuses recycled rows through a ViewHolder
 * kept in the row tag. The score and the distance are formatted to one decimal place and placed
 * into string resources.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.NearByMerchantBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 附近门店列表
 */
public class LvNearByMerchantAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Store list, kept by reference. Null is counted as empty in getCount, but getItem and getView
     * dereference it without a check.
     */
    private List<NearByMerchantBean.DataBean> mList;

    public LvNearByMerchantAdapter(Context context, List<NearByMerchantBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Swaps in a new store list and asks the list view to redraw.
     */
    public void setData(List<NearByMerchantBean.DataBean> list) {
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
        // The id is just the position, so it is not tied to a particular store.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when no recycled row is given; otherwise the holder stored in
        // the tag is reused, and every field below is overwritten.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_store_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is fetched once per bind and reused for each field below.
        NearByMerchantBean.DataBean bean = mList.get(position);
        // 加载logo
        GlideImageLoader.displayImage(mContext, bean.getStore_logo(), holder.mIvLogo);
        // 加载图片
        Drawable image = ContextCompat.getDrawable(mContext, R.mipmap.icon_discount);
        // 设置边界
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        // 门店名称
        holder.mTvStoreName.setText(bean.getStore_name());
        // 显示星星
        holder.mRatingBar.setStar(bean.getStore_score());
        // 评分
        DecimalFormat df = new DecimalFormat("#0.0");
        // The pattern "#0.0" keeps one leading digit and one decimal, so 4.26 shows as "4.3" and
        // 0.04 shows as "0.0". The same formatter is reused for the distance.
        holder.mTvScore.setText(mContext.getResources().getString(R.string.score, df.format(bean.getStore_score())));
        // 人均
        holder.mTvConsumptionPerPerson.setText(mContext.getResources().getString(R.string.consumption_per_person, bean.getAverage_price()));
        // 销量
        holder.mTvSalesVolume.setText(mContext.getResources().getString(R.string.sales_volume, bean.getMonth_count()));
        // 店家介绍
        holder.mTvDesc.setText(mContext.getResources().getString(R.string.store_desc, bean.getStore_area(), bean.getStore_desc()));
        // 门店标签
        holder.mFlTag.setMaxLines(1);
        // Clearing the children removes any tags left on a recycled row from the store it showed
        // before. The float layout is limited to a single line just above.
        holder.mFlTag.removeAllViews();
        // 门店距离
        holder.mTvDistance.setText(mContext.getResources().getString(R.string.distance, df.format(bean.getDistance())));
        return convertView;
    }

    /**
     * Appends one tag chip to the float layout. The chip is 10sp centered text with 2dp side
     * padding on the given background, wraps its width to the content and has a fixed height of
     * 16dp.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String desc, int color, Drawable background) {
        TextView textView = new TextView(mContext);
        textView.setPadding(QMUIDisplayHelper.dp2px(mContext, 2), 0, QMUIDisplayHelper.dp2px(mContext, 2), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(color);
        textView.setText(desc);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(background);
        int itemHeight = QMUIDisplayHelper.dpToPx(16);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
        floatLayout.addView(textView, layoutParams);
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        QMUIRadiusImageView mIvLogo;
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_consumption_per_person)
        TextView mTvConsumptionPerPerson;
        @BindView(R.id.tv_sales_volume)
        TextView mTvSalesVolume;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.fl_tag)
        QMUIFloatLayout mFlTag;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
