/*
 * Shows the chosen goods as GoodsInfoBean rows with picture, name, discount price and count, each
 * with minus and plus images. Clicks pass only the goods id to the onAdd_DeleteLisner, and counts
 * are not changed here. The caller updates the beans and hands them back through setData to
 * redraw.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.GoodsInfoBean;
import com.dorderel.fivecattle.myInterface.onAdd_DeleteLisner;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * 所选商品的dialog
 */

public class DialogAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsInfoBean> data;


    public DialogAdapter(Context context, List<GoodsInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<GoodsInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so setData(null) empties the dialog list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Final so the click listeners capture this row's item. New listeners are set on each
        // call, so recycled rows report the goods id at their current position.
        final GoodsInfoBean goodsInfoBean = data.get(position);//所选定的对象
        // Appending an empty string turns the count into text, because an int passed to setText
        // would be taken as a string resource id.
        holder.tvCount.setText(goodsInfoBean.getCount()+"");//数量
        GlideImageLoader.displayImage(context,goodsInfoBean.getGoods_pics(),holder.goodsPic);
        holder.goodsName.setText(goodsInfoBean.getGoods_name());
        holder.discountPrice.setText("¥"+goodsInfoBean.getDiscount_price());

        holder.ivLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner!=null)
                    lisner.onLess(goodsInfoBean.getGoods_id());
            }
        });
        // Unlike the menu adapter's plus button, no stock check is made here; the id goes straight
        // to the listener when one is set.
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner!=null)
                    lisner.onPlus(goodsInfoBean.getGoods_id());
            }
        });
        return convertView;
    }
    /**
     * May stay null, leaving both buttons without effect.
     */
    onAdd_DeleteLisner lisner;

    public void setLisner(onAdd_DeleteLisner lisner) {
        this.lisner = lisner;
    }

    public class ViewHolder {
        @BindView(R.id.iv_less)
        ImageView ivLess;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.discount_price)
        TextView discountPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
