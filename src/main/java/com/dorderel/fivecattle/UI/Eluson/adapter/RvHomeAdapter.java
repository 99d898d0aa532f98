/*
 * Binds each HomeStoreBean to one row of a store list: logo, name, score, review count, a one-row
 * strip of tag chips, area with description, and distance. BaseQuickAdapter calls convert for
 * every row it binds. Each time, convert empties the chip strip and rebuilds it through
 * addItemToFloatLayout, so a recycled row never keeps chips from a store it showed before.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.graphics.drawable.Drawable;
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
import com.dorderel.fivecattle.UI.Eluson.bean.HomeStoreBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class RvHomeAdapter extends BaseQuickAdapter<HomeStoreBean, BaseViewHolder> {
    public RvHomeAdapter(int layoutResId, List<HomeStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStoreBean item) {
        GlideImageLoader.displayImage(mContext, item.getStore_logo(), helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getStore_name());

        // The pattern #0.0 keeps one decimal and always at least one integer digit, so a distance
        // of 3.456 reads 3.5 and 0.3 reads 0.3 rather than .3.
        DecimalFormat df = new DecimalFormat("#0.0");
        helper.setText(R.id.tv_score, item.getStore_score());
        // A store with no comments shows an empty review label instead of a zero count. The text
        // is still set, so a reused row clears its old count.
        if (item.getComment_count() == 0) {
            helper.setText(R.id.tv_reviews, "");
        } else {
            helper.setText(R.id.tv_reviews, mContext.getResources().getString(R.string.how_many_reviews, item.getComment_count()));
        }
        QMUIFloatLayout llTag = helper.getView(R.id.ll_tag);
        llTag.setMaxLines(1);
        // Reused rows still hold their old chips, so the strip is emptied first. The discount
        // chip, if any, then goes first and the store tags follow in list order.
        llTag.removeAllViews();
        // Only a positive discount adds the yellow chip and shows the discount text, e.g. 8
        // becomes "8折". Otherwise both discount views are hidden so a reused row loses them.
        if (item.getDiscount() > 0) {
            addItemToFloatLayout(llTag, "特惠", ContextCompat.getColor(mContext, R.color.color_yellow_FFAE00),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_yellow_bg));
            helper.setVisible(R.id.tv_discount, true);
            helper.setText(R.id.tv_discount, item.getDiscount() + "折");
            helper.setVisible(R.id.tv_end, true);
        } else {
            helper.setVisible(R.id.tv_discount, false);
            helper.setVisible(R.id.tv_end, false);
        }

        // An empty tag list adds nothing beyond the discount chip.
        for (int i = 0; i < item.getList_store_tag().size(); i++) {
            addItemToFloatLayout(llTag, item.getList_store_tag().get(i).getTag_name(), ContextCompat.getColor(mContext, R.color.colorAccent),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_red_bg));
        }

        helper.setText(R.id.tv_business_district, item.getStore_area() + " " + item.getStore_desc());

        helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.distance, df.format(item.getDistance())));
    }

    /**
     * Builds one chip: centred 10sp text in the given colour and background, with 2dp side
     * padding, wrap-content wide and 16dp tall, appended at the end of the strip.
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
