/*
 * Supplies layouts and binding for the secondary list of a linkage view that groups discounted
 * goods under headers. setContext must run before any row is bound, because image loading and the
 * detail-screen launch both use mContext. Each goods row shows store price, discount price, stock
 * progress and a cart count. Plus and minus taps are forwarded by goods id to the listener set
 * through setLisner. setDiscountId stores the discount passed to the detail screen for fanbuy
 * goods.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.bean.GoodsGroupedItem;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.dorderel.fivecattle.customize.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.dorderel.fivecattle.customize.linkage.bean.BaseGroupedItem;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.dorderel.fivecattle.myInterface.onAdd_DeleteLisner;
import com.dorderel.fivecattle.tool.GlideImageLoader;

public class LinkageSecondaryAdapterConfig
        implements ILinkageSecondaryAdapterConfig<GoodsGroupedItem.ItemInfo> {
    private Context        mContext;
    /**
     * Sent as discount_id to the detail screen only for goods whose is_fanbuy is 1. It stays 0
     * until setDiscountId is called.
     */
    private int            mDiscountId;
    private onAdd_DeleteLisner lisner;

    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        // Returns 0 instead of a layout id, and the footer binding below does nothing.
        return 0;
    }

    @Override
    public int getLinearLayoutId() {
        return  R.layout.item_new_discount_goods;
    }

    @Override
    public int getGridLayoutId() {
        // No grid layout id is given, although a span count of 2 is still reported.
        return 0;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return SPAN_COUNT_FOR_GRID_MODE;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Runs for every goods row as it is bound, including recycled ones, so every visibility and
     * listener is set on each call. The count text is written first and then shown or hidden
     * according to that same count.
     */
    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder,
                                 final BaseGroupedItem<GoodsGroupedItem.ItemInfo> item, int position) {
        ((TextView) holder.getView(R.id.tv_count)).setText(String.valueOf(item.info.getCount()));
        final ImageView goodsPic = (ImageView) holder.getView(R.id.iv_goods_pic);
        GlideImageLoader.displayRoundedCornersImage(mContext, item.info.getGoods_pic(),  goodsPic);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(item.info.getGoods_name());
        ((TextView) holder.getView(R.id.tv_description)).setText(item.info.getGoods_desc());
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_price);
        tvGoodsPrice.setText("门店价：" + "\u00a5" + item.info.getGoods_price());
        ((TextView) holder.getView(R.id.tv_discount_price)).setText("\u00a5" + item.info.getDiscount_price());
        ((TextView) holder.getView(R.id.tv_stock)).setText("剩余"+item.info.getStock_count()+"份");
        // Shows remaining stock against the total goods count, for example 30 left out of 100.
        RoundedProgressBar progressBar = (RoundedProgressBar) holder.getView(R.id.progress_bar);
        progressBar.setMaxProgress(item.info.getGoods_count());
        progressBar.setProgress(item.info.getStock_count());
        ((TextView) holder.getView(R.id.tv_monthly_sales)).setText("月售 "+item.info.getMonth_count());
        // When the store and discount prices are equal objects there is no discount to show. The
        // type badge collapses with GONE, while the store price line turns INVISIBLE and keeps its
        // space. The else branch restores both views for recycled rows.
        if (item.info.getGoods_price().equals(item.info.getDiscount_price())){
            holder.getView(R.id.tv_type).setVisibility(View.GONE);
            tvGoodsPrice.setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            tvGoodsPrice.setVisibility(View.VISIBLE);
        }

        // With a count below 1, the minus button and the count keep their space but are hidden.
        if (item.info.getCount() >= 1) {
            holder.getView(R.id.iv_less).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.iv_less).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_count).setVisibility(View.INVISIBLE);
        }
            // Minus forwards the goods id with no count check of its own.
            holder.getView(R.id.iv_less).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lisner != null) {
                            lisner.onLess(item.info.getGoods_id());
                        }
                    }
                });
        holder.getView(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisner != null) {
                    // Both checks sit inside the listener check, so without a listener no toast
                    // appears. Plus is refused with a stock toast when stock is 0 or below, or
                    // when the cart count already equals the stock. For example, with stock 3 and
                    // count 3, onPlus is not called.
                    if (item.info.getStock_count() <= 0) {
                        ToastUtils.show("库存不足");
                        return;
                    }
                    if (item.info.getCount() == item.info.getStock_count()) {
                        ToastUtils.show("库存不足");
                        return;
                    }
                    lisner.onPlus(item.info.getGoods_id());
                }
            }
        });
        // Tapping the picture opens ProductDetailsActivity with goods_id. No new-task flag is set,
        // so mContext must be a context that can start activities directly, such as an Activity.
        goodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("goods_id", item.info.getGoods_id());
                if (item.info.getIs_fanbuy() == 1) {
                    intent.putExtra("discount_id", mDiscountId);
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getHeaderTextViewId() {
        // Id of the title view inside the header layout returned by getHeaderLayoutId.
        return R.id.secondary_header;
    }

    /**
     * Header rows show the group's header text and its description from the grouped item.
     */
    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder,
                                       BaseGroupedItem<GoodsGroupedItem.ItemInfo> item, int position) {
        ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
        ((TextView) holder.getView(R.id.secondary_header_desc)).setText(item.headerDesc);
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder,
                                       BaseGroupedItem<GoodsGroupedItem.ItemInfo> item, int position) {

    }


    public void setDiscountId(int mDiscountId) {
        this.mDiscountId = mDiscountId;
    }

    /**
     * Listener for plus and minus. While it is null, taps on both buttons do nothing, and the
     * stock toasts are not shown either.
     */
    public void setLisner(onAdd_DeleteLisner lisner) {
        this.lisner = lisner;
    }
}
