/*
 * Feeds a ListView of menu goods from a list of BusinessGoodsBean, building or reusing one row
 * view per position. getView inflates a row only when no recycled view is offered and keeps its
 * ViewHolder in the view tag. It then rewrites every shown field from the bean at that position.
 * The minus and plus images forward the bean's goods id to the listener given to setLisner, and
 * counts are never changed here. Callers must update the beans and call setData to see new counts.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BusinessGoodsBean;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.myInterface.onAdd_DeleteLisner;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * 菜单adapter
 */

public class BillOfFareAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessGoodsBean> data;


    public BillOfFareAdapter(Context context, List<BusinessGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference and asks the attached list view to redraw. The list is kept as
     * passed in, so later edits to it show only after another notifyDataSetChanged.
     */
    public void setData(List<BusinessGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the goods
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder goes into the tag so that recycled rows skip the id lookups done in the
            // ViewHolder constructor.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_discount_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Final so the click listeners below capture this row's bean. Fresh listeners are attached
        // on every call, so a recycled row reports the goods id of its current position.
        final BusinessGoodsBean businessGoodsBean = data.get(position);//所选定的对象
        holder.mTvCount.setText(String.valueOf(businessGoodsBean.getCount()));//数量
        holder.mIvGoodsPic.setType(ZQImageViewRoundOval.TYPE_ROUND);
        GlideImageLoader.displayImage(context, businessGoodsBean.getGoods_pic(), holder.mIvGoodsPic);//商品图片
        holder.mTvGoodsName.setText(businessGoodsBean.getGoods_name());//名称
        holder.mTvDescription.setText(businessGoodsBean.getGoods_desc());//描述
        // setFlags replaces the whole paint flag set with strike-through, which drops
        // anti-aliasing, so the next line turns it back on and must come after.
        holder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中横线
        holder.mTvPrice.getPaint().setAntiAlias(true);//抗锯齿
        holder.mTvPrice.setText("¥"+businessGoodsBean.getGoods_price());
        holder.mTvDiscountPrice.setText("¥"+businessGoodsBean.getDiscount_price());
        holder.mTvStock.setText("剩余" + businessGoodsBean.getStock_count() + "份");
        // Max is the total goods count and progress the remaining stock, both passed straight to
        // the bar.
        holder.mProgressBar.setMaxProgress(businessGoodsBean.getGoods_count());//进度条库存
        holder.mProgressBar.setProgress(businessGoodsBean.getStock_count());//进度条剩余
        holder.mTvMonthlySales.setText("月销 " + businessGoodsBean.getMonth_count());//月销量
        // Equal original and discount prices mark an item without a promotion, so the promotion
        // tag and the struck-through original price are hidden. Both branches set visibility
        // because a recycled row may carry the other state.
        if (businessGoodsBean.getGoods_price().equals(businessGoodsBean.getDiscount_price())) {//不是活动商品
            holder.mTvType.setVisibility(View.GONE);//活动
            holder.mTvPrice.setVisibility(View.GONE);//原价
        } else {
            holder.mTvType.setVisibility(View.VISIBLE);//活动
            holder.mTvPrice.setVisibility(View.VISIBLE);//原价
        }
        // INVISIBLE rather than GONE keeps the space of the minus image and count in the layout
        // when the count is zero.
        if (businessGoodsBean.getCount() >= 1) {//数量大于0时显示减号和数量
            holder.mIvLess.setVisibility(View.VISIBLE);
            holder.mTvCount.setVisibility(View.VISIBLE);
        } else {
            holder.mIvLess.setVisibility(View.INVISIBLE);
            holder.mTvCount.setVisibility(View.INVISIBLE);
        }
        holder.mIvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner != null)
                    lisner.onLess(businessGoodsBean.getGoods_id());
            }
        });
        holder.mIvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner != null) {
                    // The plus click is refused when stock is zero or below, or when the chosen
                    // count equals the stock. With stock 3, a count of 3 shows the toast while a
                    // count of 2 calls onPlus. Both checks sit inside the null check, so without a
                    // listener nothing happens, not even the toast.
                    if (businessGoodsBean.getStock_count()<=0){
                        ToastUtils.show("库存不足");
                        return;
                    }
                    if (businessGoodsBean.getCount() == businessGoodsBean.getStock_count()) {
                        ToastUtils.show("库存不足");
                        return;
                    }
                    lisner.onPlus(businessGoodsBean.getGoods_id());
                }

            }
        });

        return convertView;
    }
    /**
     * Receives minus and plus clicks. It may stay null, and then the row buttons do nothing.
     */
    onAdd_DeleteLisner lisner;

    public void setLisner(onAdd_DeleteLisner lisner) {
        this.lisner = lisner;
    }

    /**
     * Holds one row's views, filled from the BindView ids when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_goods_pic)
        ZQImageViewRoundOval mIvGoodsPic;//商品图
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;//商品名称
        @BindView(R.id.tv_type)
        TextView mTvType;//活动类型
        @BindView(R.id.tv_description)
        TextView mTvDescription;//商品描述
        @BindView(R.id.tv_monthly_sales)
        TextView mTvMonthlySales;//月销量
        @BindView(R.id.tv_discount_price)
        TextView mTvDiscountPrice;//折后价
        @BindView(R.id.tv_price)
        TextView mTvPrice;//原价
        @BindView(R.id.progress_bar)
        RoundedProgressBar mProgressBar;//剩余比例图
        @BindView(R.id.tv_stock)
        TextView mTvStock; //库存
        @BindView(R.id.iv_less)
        ImageView mIvLess;// 删除
        @BindView(R.id.tv_count)
        TextView mTvCount;//商品数量
        @BindView(R.id.iv_plus)
        ImageView mIvPlus;//添加

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
