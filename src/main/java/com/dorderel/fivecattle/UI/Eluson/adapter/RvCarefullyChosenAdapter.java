/*
 * Binds one store per row of a vertical list: logo, name, monthly sales text, a single row of tag
 * chips, a nested goods grid and a comment button showing the store's evaluation. convert runs
 * each time a row is bound. It rebuilds the tag chips from scratch through addItemToFloatLayout,
 * because rows are recycled and would otherwise keep the previous store's chips. The goods grid
 * and the comment button are switched off for input, so they only display content.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.graphics.drawable.Drawable;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CarefullyChosenBean;
import com.dorderel.fivecattle.UI.Eluson.view.WrapContentGridView;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class RvCarefullyChosenAdapter extends BaseQuickAdapter<CarefullyChosenBean, BaseViewHolder> {
    public RvCarefullyChosenAdapter(int layoutResId, List<CarefullyChosenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarefullyChosenBean carefullyChosenBean) {
        GlideImageLoader.displayImage(mContext, carefullyChosenBean.getStore_logo(), helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_store_name, carefullyChosenBean.getStore_name());
        helper.setText(R.id.tv_sales_volume, mContext.getResources().getString(R.string.sales_volume, carefullyChosenBean.getMonth_count()));
        QMUIFloatLayout fl_tag = helper.getView(R.id.fl_tag);
        // One line only, so chips that do not fit on the first line are not shown.
        fl_tag.setMaxLines(1);
        // Clears chips left from the store last bound to this recycled row before this store's
        // chips are added.
        fl_tag.removeAllViews();
        // A positive discount puts a yellow chip with a fixed label ahead of the red store tags;
        // zero or a negative value adds none.
        if (carefullyChosenBean.getDiscount() > 0) {
            addItemToFloatLayout(fl_tag, "特惠", ContextCompat.getColor(mContext, R.color.color_yellow_FFAE00),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_yellow_bg));
        }
        // Each store tag becomes one red chip, in list order.
        for (int i = 0; i < carefullyChosenBean.getList_store_tag().size(); i++) {
            addItemToFloatLayout(fl_tag, carefullyChosenBean.getList_store_tag().get(i).getTag_name(),
                    ContextCompat.getColor(mContext, R.color.colorAccent),
                    ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_tag_red_bg));
        }
        // A new goods adapter is created on every bind and replaces whatever list the recycled
        // grid held.
        WrapContentGridView gv_content = helper.getView(R.id.gv_content);
        gv_content.setClickable(false);
        gv_content.setPressed(false);
        gv_content.setEnabled(false);
        gv_content.setAdapter(new GvCarefullyChosenGoodsAdapter(mContext, carefullyChosenBean.getList_goods()));
        QMUIRoundButton qb_comment = helper.getView(R.id.qb_comment);
        qb_comment.setClickable(false);
        qb_comment.setPressed(false);
        qb_comment.setEnabled(false);
        // The evaluation text is wrapped in a fixed prefix and quotation marks.
        qb_comment.setText("顾客评论：“" + carefullyChosenBean.getEvaluate() + "”");
    }

    /**
     * Builds one chip and appends it after the existing chips: 16dp high, as wide as its text, 2dp
     * side padding and 10sp centred text over the given background.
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
