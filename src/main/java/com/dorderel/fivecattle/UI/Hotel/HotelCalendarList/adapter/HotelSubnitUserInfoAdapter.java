/*
 * Shows each saved resident's name and mobile as a RecyclerView row. Tapping a row hands the
 * listener the whole list and the row's current position. Tapping the edit view does not go
 * through the listener: it starts ReviseHotelUserInfoActivity directly with that resident's id,
 * name and phone as extras. The adapter never changes the list itself.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity.ReviseHotelUserInfoActivity;
import com.dorderel.fivecattle.bean.GetHotelUserInfoBean;

import java.util.ArrayList;

/**
 * The saved residents to pick a guest from; "编辑" opens a resident for change or deletion.
 */
public class HotelSubnitUserInfoAdapter extends RecyclerView.Adapter<HotelSubnitUserInfoAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Kept as passed in; this same list object is what the listener receives.
     */
    private final ArrayList<GetHotelUserInfoBean.GetPopInfo> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<GetHotelUserInfoBean.GetPopInfo> data, int position);
    }

    public HotelSubnitUserInfoAdapter(Context context, ArrayList<GetHotelUserInfoBean.GetPopInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotel_user_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The edit lambda captures this bean, so it opens whichever resident the row was last
        // bound to.
        GetHotelUserInfoBean.GetPopInfo info = mList.get(position);
        holder.name_tv.setText(info.getTrue_name());
        holder.phone_tv.setText(info.getMobile());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at the moment of the tap and is -1 while the row is being
                // removed.
                mOnItemClickListener.onItemClick(v, mList, holder.getAdapterPosition());
            }
        });
        // The receiving activity reads the extras by the keys "residents_id", "name" and "phone".
        holder.edit_tv.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ReviseHotelUserInfoActivity.class)
                .putExtra("residents_id", info.getResidents_id())
                .putExtra("name", info.getTrue_name())
                .putExtra("phone", info.getMobile())));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder never reads from it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name_tv;
        final TextView phone_tv;
        final View edit_tv;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            phone_tv = view.findViewById(R.id.phone_tv);
            edit_tv = view.findViewById(R.id.edit_tv);
        }
    }
}
