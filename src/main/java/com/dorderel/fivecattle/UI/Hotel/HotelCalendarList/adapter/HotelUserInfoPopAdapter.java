/*
 * Makes one row per entry of an Integer list, labelled 住客1, 住客2 and so on by position. Each row's
 * clear button empties its own name view. A tap on the row or on the name view goes to the same
 * listener with the row's position. Names exist only in the row views; the adapter stores none.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.GetHotelUserInfoBean;

import java.util.ArrayList;

/**
 * One name field per further guest when more than one room is booked; the clear button empties it.
 */
public class HotelUserInfoPopAdapter extends RecyclerView.Adapter<HotelUserInfoPopAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Only its size is used, never its values; three entries give rows 住客1 to 住客3.
     */
    private final ArrayList<Integer> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * data is null: the rows hold no resident beans, only names typed in.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<GetHotelUserInfoBean> data, int position);
    }

    public HotelUserInfoPopAdapter(Context context, ArrayList<Integer> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotel_user_info_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Labels count from 1, so position 0 shows 住客1.
        holder.tv_label.setText("住客" + (position + 1));
        // Clearing changes only this view's text and notifies no listener.
        holder.dele_name_img.setOnClickListener(v -> holder.dy_name_tv.setText(""));
        // One listener serves both the row and the name view, so either tap reports the same
        // position.
        View.OnClickListener click = v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, null, holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.dy_name_tv.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_label;
        final TextView dy_name_tv;
        final View dele_name_img;

        ViewHolder(View view) {
            super(view);
            tv_label = view.findViewById(R.id.tv_label);
            dy_name_tv = view.findViewById(R.id.dy_name_tv);
            dele_name_img = view.findViewById(R.id.dele_name_img);
        }
    }
}
