/*
 * Binds each PreferentialBean to one store row: logo, name with a discount icon, star rating,
 * score, spend per person, monthly sales, area with description, distance, and a one-row strip of
 * chips. convert runs for every bound row. It clears the chip strip before refilling it through
 * addItemToFloatLayout, so recycled rows show only the current store's chips.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.PreferentialBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class RvPreferentialAdapter extends BaseQuickAdapter<PreferentialBean, BaseViewHolder> {
    public RvPreferentialAdapter(int layoutResId, List<PreferentialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialBean item) {
        GlideImageLoader.displayImage(mContext, item.getStore_logo(), helper.getView(R.id.iv_logo));
        // setCompoundDrawables draws a drawable at its set bounds, so the icon gets bounds from
        // its minimum size here. It is attached to the name later, only when the store has a
        // discount.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_discount);
        int w = drawable.getMinimumWidth();
        int h = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, w, h);
        TextView tvName = helper.getView(R.id.tv_store_name);
        tvName.setText(item.getStore_name());


        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // A missing or empty score shows five stars. Otherwise the text is parsed as a float, e.g.
        // "4.5" gives 4.5, and text that is not a number makes parseFloat throw
        // NumberFormatException.
        if (TextUtils.isEmpty(item.getStore_score())) {
            ratingBar.setStar(5);
        } else {
            ratingBar.setStar(Float.parseFloat(item.getStore_score()));
        }

        DecimalFormat df1 = new DecimalFormat("#0.0");
        helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.score, item.getStore_score()));

        // The pattern #0.00 always shows two decimals, so an average price of 25 reads 25.00 and
        // 7.5 reads 7.50.
        DecimalFormat df2 = new DecimalFormat("#0.00");
        helper.setText(R.id.tv_consumption_per_person, mContext.getResources().getString(R.string.consumption_per_person, df2.format(item.getAverage_price())));

        helper.setText(R.id.tv_sales_volume, mContext.getResources().getString(R.string.sales_volume, item.getMonth_count()));


        helper.setText(R.id.tv_desc, mContext.getResources().getString(R.string.store_desc, item.getStore_area(), item.getStore_desc()));

        helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.distance, df1.format(item.getDistance())));

        QMUIFloatLayout flTag = helper.getView(R.id.fl_tag);
        // Limits the chips to a single row.
        flTag.setMaxLines(1);
        flTag.removeAllViews();
        // A positive discount puts the icon to the right of the name and adds a yellow chip with
        // the discount at one decimal, e.g. 8 as 8.0. Otherwise the icon is cleared so a reused
        // row drops it.
        if (item.getDiscount() > 0) {
            tvName.setCompoundDrawables(null,null,drawable,null);
            addItemToFloatLayout(flTag, mContext.getResources().getString(R.string.discount, df1.format(item.getDiscount())),
                    ContextCompat.getColor(mContext, R.color.color_yellow_FFAE00),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_yellow_bg));
        }else {
            tvName.setCompoundDrawables(null,null,null,null);
        }
        // Store tags follow the discount chip in list order; an empty list adds none.
        for (int i = 0; i < item.getList_store_tag().size(); i++) {
            addItemToFloatLayout(flTag, item.getList_store_tag().get(i).getTag_name(), ContextCompat.getColor(mContext, R.color.colorAccent),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_red_bg));
        }

    }

    /**
     * Builds one chip: centred 10sp text in the given colour and background, with 2dp side
     * padding, wrap-content wide and 16dp tall, appended to the strip.
     */
    private void addItemToFloatLayout(QMUIFloatLayout llTag, String txt, int textColor, Drawable background) {
        TextView textview = new TextView(mContext);
        textview.setPadding(QMUIDisplayHelper.dp2px(mContext, 2), 0, QMUIDisplayHelper.dp2px(mContext, 2), 0);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textview.setTextColor(textColor);
        textview.setText(txt);
        textview.setGravity(Gravity.CENTER);
        textview.setBackground(background);
        llTag.addView(textview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(16)));
    }
}
