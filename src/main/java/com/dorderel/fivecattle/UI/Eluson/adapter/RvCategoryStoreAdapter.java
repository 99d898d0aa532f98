/*
 * Binds one store per list row: logo, name, star rating, score, per-person spend, monthly sales,
 * area with description, distance and a single row of tag chips. Number formatting uses one "#0.0"
 * pattern, and addItemToFloatLayout builds each chip. The discount icon beside the name is set in
 * both the discount and the no-discount case, and the chips are cleared first. Because of this,
 * recycled rows do not show the previous store's icon or tags.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryStoreBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class RvCategoryStoreAdapter extends BaseQuickAdapter<CategoryStoreBean, BaseViewHolder> {
    public RvCategoryStoreAdapter(int layoutResId, List<CategoryStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryStoreBean categoryStoreBean) {
        GlideImageLoader.displayImage(mContext, categoryStoreBean.getStore_logo(), helper.getView(R.id.iv_logo));
        // The icon needs explicit bounds because setCompoundDrawables draws a drawable at the
        // bounds it already has.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_discount);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        tvStoreName.setText(categoryStoreBean.getStore_name());
        RatingBar starRatingBar = helper.getView(R.id.rating_bar);
        // A null or empty score shows five stars. Otherwise the text is parsed, so "4.5" gives 4.5
        // stars, and non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(categoryStoreBean.getStore_score())) {
            starRatingBar.setStar(5);
        } else {
            starRatingBar.setStar(Float.parseFloat(categoryStoreBean.getStore_score()));
        }
        // Keeps at least one integer digit and exactly one decimal: 3 becomes "3.0" and 0.46
        // becomes "0.5".
        DecimalFormat fnum = new DecimalFormat("#0.0");
        // The raw score string is shown as it is, not passed through fnum.
        helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.score, categoryStoreBean.getStore_score()));
        helper.setText(R.id.tv_consumption_per_person, mContext.getResources().getString(R.string.consumption_per_person, categoryStoreBean.getAverage_price()));
        helper.setText(R.id.tv_sales_volume, mContext.getResources().getString(R.string.sales_volume, categoryStoreBean.getMonth_count()));
        helper.setText(R.id.tv_desc, mContext.getResources().getString(R.string.store_desc, categoryStoreBean.getStore_area(), categoryStoreBean.getStore_desc()));
        QMUIFloatLayout fl_tag = helper.getView(R.id.fl_tag);
        // Limits the chips to one line and clears those left from the last store bound to this
        // row.
        fl_tag.setMaxLines(1);
        fl_tag.removeAllViews();
        // With a discount, the discount icon goes to the right of the name and a yellow chip shows
        // the discount with one decimal, so 8 formats as "8.0". Without a discount the icon is
        // cleared.
        if (categoryStoreBean.getDiscount() > 0) {
            tvStoreName.setCompoundDrawables(null, null, drawable, null);
            addItemToFloatLayout(fl_tag, mContext.getResources().getString(R.string.discount, fnum.format(categoryStoreBean.getDiscount())), ContextCompat.getColor(mContext, R.color.color_yellow_FFAE00),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_yellow_bg));
        } else {
            tvStoreName.setCompoundDrawables(null, null, null, null);
        }
        // A red chip for each store tag follows the optional discount chip, in list order.
        for (int i = 0; i < categoryStoreBean.getList_store_tag().size(); i++) {
            addItemToFloatLayout(fl_tag, categoryStoreBean.getList_store_tag().get(i).getTag_name(),
                    ContextCompat.getColor(mContext, R.color.colorAccent),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_red_bg));
        }
        // Distance is shown with one decimal, so 1.26 becomes "1.3".
        helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.distance, fnum.format(categoryStoreBean.getDistance())));
    }

    /**
     * Builds one chip 16dp high with 2dp side padding and 10sp centred text on the given
     * background, then appends it to the layout.
     */
    private void addItemToFloatLayout(QMUIFloatLayout fl_tag, String text, int textColor, Drawable drawable) {
        TextView tv = new TextView(mContext);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        QMUIDisplayHelper.dpToPx(16));
        tv.setPadding(QMUIDisplayHelper.dp2px(mContext, 2), 0, QMUIDisplayHelper.dp2px(mContext, 2), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(textColor);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(drawable);
        fl_tag.addView(tv, layoutParams);
    }
}
