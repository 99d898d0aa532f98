/*
 * Lists appointment time slots in a RecyclerView. One slot, chosen at construction, gets a
 * highlight background and red text. Slots whose can_choose is 0 have grey text. Taps go to an
 * optional listener along with the full list and the tapped position. Each view holder records its
 * layout's default background and text colours, so a recycled row can return to the unselected
 * look.
 */
package com.dorderel.fivecattle.UI.Store.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;

import java.util.ArrayList;

public class SubitOrderArrTimeAdapter extends RecyclerView.Adapter<SubitOrderArrTimeAdapter.DataViewHolder>{

    private Context mContext;
    private ArrayList<SubitOrderArrTimeBean.ArrTimeBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;
    /**
     * Scratch copy of the last bound row's flag, read only inside onBindViewHolder.
     */
    private int can_choose;
    /**
     * Index to highlight, fixed for the adapter's life. The two-argument constructor uses 0, so
     * the first slot is highlighted. A value outside the list, such as -1, highlights none.
     */
    private final int posi;

    public SubitOrderArrTimeAdapter(Context mContext, ArrayList<SubitOrderArrTimeBean.ArrTimeBean> mList, int posi) {
        this.mContext = mContext;
        this.mList = mList;
        this.posi = posi;
    }
    public SubitOrderArrTimeAdapter(Context mContext, ArrayList<SubitOrderArrTimeBean.ArrTimeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.posi = 0;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter's live list, not a copy, plus the row index.
         */
        void onItemClick(View view, ArrayList<SubitOrderArrTimeBean.ArrTimeBean> list, int position);
    }
    @Override
    public SubitOrderArrTimeAdapter.DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the XML root's layout params are lost. The next lines give
        // the row full width and content height instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.get_yd_time_item, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new SubitOrderArrTimeAdapter.DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubitOrderArrTimeAdapter.DataViewHolder holder, final int position) {
            //时间段
            holder.fj_xz_tv.setText(mList.get(position).getAppointment_time());
            // Both branches are needed because holders are reused. Without the else, a row bound
            // into a holder that last showed the highlighted slot would keep the red text and
            // highlight background.
            if (posi == position) {
                holder.relyout.setBackgroundResource(R.mipmap.iocget_yd_time_f);
                holder.fj_xz_tv.setTextColor(Color.parseColor("#ff0000"));
            } else {
                holder.relyout.setBackground(holder.defaultBackground);
                holder.fj_xz_tv.setTextColor(holder.defaultTextColors);
            }
            can_choose = mList.get(position).getCan_choose();
            // Runs after the highlight step, so an unavailable slot shows grey even if it is the
            // highlighted one. For other values, the colour set by the branch above stands.
            if (can_choose == 0) {
                holder.fj_xz_tv.setTextColor(Color.parseColor("#cdcdcd"));
        }
        // The click reaches the listener even when can_choose is 0, so any filtering of
        // unavailable slots happens there. position is the index captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,mList,position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView fj_xz_tv;
        RelativeLayout relyout;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;

        public DataViewHolder(View view) {
            super(view);
            fj_xz_tv = view.findViewById(R.id.fj_xz_tv);
            relyout = view.findViewById(R.id.relyout);
            // Captured once from the freshly inflated layout, before any highlight is applied, so
            // these are the layout's true defaults.
            defaultBackground = relyout.getBackground();
            defaultTextColors = fj_xz_tv.getTextColors();
        }
    }
}
