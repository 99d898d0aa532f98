/*
 * Binds one store search result into a recycled list row: logo, name, stars, score, average spend,
 * monthly sales, area and description, distance, and then a single line of tag chips. convert runs
 * on every bind of a row, and a holder may still show the previous store, so each view it touches
 * is overwritten or reset.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.SearchResultBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class RvStoreListAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
    public RvStoreListAdapter(int layoutResId, @Nullable List<SearchResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        GlideImageLoader.displayImage(mContext,item.getStore_logo(), helper.getView(R.id.iv_logo));
        // setCompoundDrawables draws nothing until bounds are set, so the icon is sized to its
        // intrinsic minimum width and height.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_discount);
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, width, height);
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        tvStoreName.setText(item.getStore_name());
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // An empty or null score shows five stars. Any other text must parse as a float, or
        // parseFloat throws NumberFormatException.
        if (TextUtils.isEmpty(item.getStore_score())) {
            ratingBar.setStar(5.0f);
        } else {
            ratingBar.setStar(Float.parseFloat(item.getStore_score()));
        }
        // One decimal place for distance and discount: 3.46 gives "3.5" and 0.46 gives "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        // Shows the raw score string, not the parsed float used for the stars.
        helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.score, item.getStore_score()));
        // Two decimal places for the average price: 12.5 gives "12.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setText(R.id.tv_consumption_per_person, mContext.getResources().getString(R.string.consumption_per_person, df.format(item.getAverage_price())));
        helper.setText(R.id.tv_sales_volume, mContext.getResources().getString(R.string.sales_volume, item.getMonth_count()));
        helper.setText(R.id.tv_desc, mContext.getResources().getString(R.string.store_desc, item.getStore_area(), item.getStore_desc()));
        helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.distance, decimalFormat.format(item.getDistance())));

        QMUIFloatLayout flTag = helper.getView(R.id.fl_tag);
        // Only one line of chips is shown. The layout is cleared first so chips from a previously
        // bound store do not pile up on a recycled row.
        flTag.setMaxLines(1);
        flTag.removeAllViews();
        // A positive discount adds the icon after the name and a yellow chip ahead of all tags.
        // Otherwise the icon is removed, because the recycled view may still show it.
        if (item.getDiscount() > 0) {
            tvStoreName.setCompoundDrawables(null, null, drawable, null);
            addItemToFloatLayout(flTag, mContext.getResources().getString(R.string.discount, decimalFormat.format(item.getDiscount()))
                    , ContextCompat.getColor(mContext, R.color.color_yellow_FFAE00), ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_yellow_bg));
        } else {
            tvStoreName.setCompoundDrawables(null, null, null, null);
        }
        // Each store tag becomes a red chip in list order. The list must be non-null, because
        // size() is called on it on every pass.
        for (int i = 0; i < item.getList_store_tag().size(); i++) {
            addItemToFloatLayout(flTag, item.getList_store_tag().get(i).getTag_name(), ContextCompat.getColor(mContext, R.color.colorAccent), ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_red_bg));
        }
    }

    /**
     * Builds a centred chip with 10dp text, 2dp side padding, the given colour and background,
     * wrap-content width and a fixed 16dp height, and appends it at the end of the layout.
     */
    private void addItemToFloatLayout(QMUIFloatLayout flTag, String tagName, int textColor, Drawable drawable) {
        TextView textView = new TextView(mContext);
        textView.setPadding(QMUIDisplayHelper.dp2px(mContext, 2), 0, QMUIDisplayHelper.dp2px(mContext, 2), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setTextColor(textColor);
        textView.setText(tagName);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(drawable);
        flTag.addView(textView, new ViewGroup.LayoutParams(QMUIFloatLayout.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(16)));
    }
}
