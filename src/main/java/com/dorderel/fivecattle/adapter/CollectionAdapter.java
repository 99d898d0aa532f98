/*
 * Lists the user's collected stores from CollectListBean items, showing logo, name, star rating,
 * average price, area, description and distance from the user's stored position. Each row carries
 * a checkbox, and setCheckBoxVisible switches its visibility for all rows at once. Checking or
 * unchecking reports the new state and the row position to the CheckBoxListener. The bean's own
 * check flag is only read here, so callers must keep it in step and redraw.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CollectListBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GPSUtils;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * 我的收藏adapter
 */

public class CollectionAdapter extends BaseAdapter {
    private Context context;
    private List<CollectListBean> data;
    /**
     * Shared by every row and false by default, so checkboxes start hidden.
     */
    private boolean isVisible;

    public CollectionAdapter(Context context, List<CollectListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<CollectListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because each getView reads this flag.
     */
    public void setCheckBoxVisible(boolean isVisible) {
        this.isVisible = isVisible;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        CollectListBean bean = data.get(position);// 选定的对象
        holder.image.setType(ZQImageViewRoundOval.TYPE_ROUND);
        GlideImageLoader.displayImage(context, bean.getStore_logo(), holder.image);
        holder.storeName.setText(bean.getStore_name());
        holder.ratingBar.setStar(bean.getStore_score());
        holder.storeScore.setText(bean.getStore_score() + "分");
        holder.averagePrice.setText("均价¥" + DataFormat.formatDouble(bean.getAverage_price()));
        holder.storeArea.setText("[" + bean.getStore_area() + "]");
        holder.storeDesc.setText(bean.getStore_desc());
        // Distance runs from the user's stored coordinates to the store's coordinates, and the
        // text comes straight from GPSUtils.getDistance. The user's coordinates are stored as
        // strings and parsed with Double.parseDouble, which throws on null or non-numeric text.
        holder.tvJuLi.setText(GPSUtils.getDistance(Double.parseDouble(UserInfo.getLatitude()), Double.parseDouble(UserInfo.getLongitude()),
                bean.getStore_latitude(), bean.getStore_longitude()));

        holder.checkBox.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous row's listener and report a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.isCheck());
        // The new listener captures this call's position, so after recycling it reports the row
        // now shown, indexed into the current data list.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener!=null)
                listener.check(isChecked,position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.image)
        ZQImageViewRoundOval image;//图片
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;//店铺评分star
        @BindView(R.id.checkbox)
        CheckBox checkBox;//选定checkbox
        @BindView(R.id.store_name)
        TextView storeName;//店铺名称
        @BindView(R.id.average_price)
        TextView averagePrice;//均价
        @BindView(R.id.store_area)
        TextView storeArea;//店铺区域
        @BindView(R.id.store_score)
        TextView storeScore;//店铺评分
        @BindView(R.id.store_desc)
        TextView storeDesc;//店铺描述
        @BindView(R.id.tv_juli)
        TextView tvJuLi;//距离

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Optional. When it is null, checkbox changes are not reported anywhere.
     */
    CheckBoxListener listener;

    public void setCheckListener(CheckBoxListener listener) {
        this.listener = listener;
    }

    public interface CheckBoxListener {
        void check(boolean isCheck, int position);
    }
}
