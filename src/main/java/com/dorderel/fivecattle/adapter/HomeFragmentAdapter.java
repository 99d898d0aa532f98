/*
 * Fills a list widget with store rows, one per ListLikeBean in the backing list. getView reuses
 * recycled rows through a holder kept in the view's tag, so every bind must rewrite each view it
 * touches: texts, discount visibility and the tag strip. The holder's fields are filled by
 * ButterKnife binding in its constructor. setData swaps the whole list and asks the widget to
 * redraw.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.ListLikeBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class HomeFragmentAdapter extends BaseAdapter {
    private Context                context;
    /**
     * Backing list, held by reference rather than copied. It must not be null, because getCount
     * calls size on it.
     */
    private List<ListLikeBean> data;

    public HomeFragmentAdapter(Context context, List<ListLikeBean> data) {
        this.context = context;
        this.data = data;

    }

    /**
     * Replaces the list reference and notifies the widget, so getCount and getView are queried
     * again.
     */
    public void setData(List<ListLikeBean> data) {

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
        // The position doubles as the id, so an id refers to a different store after setData
        // changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeFragmentAdapter.ViewHolder holder;
        // A null convertView means no recycled row is available. A new row is inflated and its
        // holder is stored as the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_list, null);
            holder = new HomeFragmentAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeFragmentAdapter.ViewHolder) convertView.getTag();
        }
        ListLikeBean bean = data.get(position);
        // The round type is applied on every bind, not only when the row is created.
        holder.image.setType(ZQImageViewRoundOval.TYPE_ROUND);

        GlideImageLoader.displayImage(context, bean.getStore_logo(), holder.image);
        holder.storeName.setText(bean.getStore_name());
        holder.ratingBar.setStar(bean.getStore_score());
        holder.ratingBar.setClickable(false); // 不可点击，只显示评分
        // The score is joined to its suffix by string concatenation, so the number appears in its
        // type's default text form.
        holder.storeScore.setText(bean.getStore_score() + "分");
        holder.averagePrice.setText("均价¥" + DataFormat.formatDouble(bean.getAverage_price()));
        holder.storeArea.setText("[" + bean.getStore_area() + "]");
        holder.storeDesc.setText(bean.getStore_desc());
        holder.tvDistance.setText(bean.getDistance() + "km");
        holder.mTvCount.setText("月售 " + bean.getMonth_count());

        // Only an exact 0.0 discount hides the discount views. discountType uses INVISIBLE and
        // keeps its space, while the icon uses GONE and collapses. Both branches set visibility,
        // because a recycled row may still carry the other state.
        if (bean.getDiscount() == 0.0) {
            holder.discountType.setVisibility(View.INVISIBLE);
            holder.ivDiscount.setVisibility(View.GONE);
        } else {
            holder.discountType.setVisibility(View.VISIBLE);
            holder.ivDiscount.setVisibility(View.VISIBLE);
            // For example, a discount of 8.5 shows as 8.5 followed by the offer suffix.
            holder.discountType.setText(bean.getDiscount() + "折特惠");
        }
        // Tags from a previous bind of a recycled row are removed first; otherwise they would pile
        // up with each reuse.
        holder.llStoreTag.removeAllViews();
        // A null tag list leaves the strip empty.
        if (bean.getList_store_tag() != null) {

            for (int i = 0; i < bean.getList_store_tag().size(); i++) {
                View view = LayoutInflater.from(context).
                        inflate(R.layout.item_store_tag, null);
                TextView  textView  = view.findViewById(R.id.store_tag);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, not dp, so the gap between tags varies with screen
                // density.
                layoutParams.setMargins(5, 0, 0, 0); // 设置左边距为5
                view.setLayoutParams(layoutParams);
                textView.setText(bean.getList_store_tag().get(i).getTag_name());
                holder.llStoreTag.addView(view);
            }
        }

        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.image)
        ZQImageViewRoundOval      image;
        @BindView(R.id.store_name)
        TextView                  storeName;
        @BindView(R.id.ratingBar)
        RatingBar                 ratingBar;
        @BindView(R.id.store_score)
        TextView                  storeScore;
        @BindView(R.id.average_price)
        TextView                  averagePrice;
        @BindView(R.id.store_area)
        TextView                  storeArea;
        @BindView(R.id.store_desc)
        TextView                  storeDesc;
        @BindView(R.id.iv_discount)
        ImageView                 ivDiscount;
        @BindView(R.id.ll_store_tag)
        LinearLayout              llStoreTag;
        @BindView(R.id.discount_type)
        TextView                  discountType;
        @BindView(R.id.tv_distance)
        TextView                  tvDistance;
        @BindView(R.id.tv_count)
        TextView                  mTvCount;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
