/*
 * Lists points-history entries from the caller's list, one row per entry, reusing each row's
 * holder through the view tag. Each row shows the entry's remark and time, and its points with a
 * sign and colour chosen by the entry type.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.MyScoresDetailBean;

import java.util.List;

public class MyScoresAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read directly by getCount and getView, so it must not be null.
     */
    private List<MyScoresDetailBean.ListIntegralBean> data;

    public MyScoresAdapter(Context context, List<MyScoresDetailBean.ListIntegralBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<MyScoresDetailBean.ListIntegralBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and bind only when there is no view to reuse; otherwise the holder comes from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_scores, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyScoresDetailBean.ListIntegralBean integralBean = data.get(i);
        holder.tvRemark.setText(integralBean.getRemark());
        holder.tvAddTime.setText(integralBean.getAdd_time());
        // Type 1 counts as a gain, with a plus sign and a fixed ARGB colour literal; any other
        // type gets a minus sign and the black colour resource, so type 2 with integral 30 shows
        // "-30". Both branches set the colour, so a reused row never keeps the previous entry's
        // colour.
        if (integralBean.getType() == 1) {
            holder.tvIntegral.setText("+" + integralBean.getIntegral());
            holder.tvIntegral.setTextColor(0xFFFB953E);
        } else {
            holder.tvIntegral.setText("-" + integralBean.getIntegral());
            holder.tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
