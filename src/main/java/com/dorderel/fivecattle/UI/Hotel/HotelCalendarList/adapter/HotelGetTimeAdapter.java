/*
 * Lists strings as get_yd_time_item rows in a RecyclerView and reports each tap to a listener. The
 * listener receives the tapped view, the whole list and the row's current position. Each bind
 * resets the row to black text and the default background, so a highlight the listener puts on a
 * view lasts only until that row is bound again.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;

import java.util.ArrayList;

/**
 * The arrival times a guest can pick; the listener highlights the picked one.
 */
public class HotelGetTimeAdapter extends RecyclerView.Adapter<HotelGetTimeAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<String> data, int position);
    }

    public HotelGetTimeAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.get_yd_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind starts from the unselected style because holders are recycled.
        holder.fj_xz_tv.setText(mList.get(position));
        holder.fj_xz_tv.setTextColor(Color.parseColor("#000000"));
        holder.relyout.setBackgroundResource(R.mipmap.iocget_yd_time_mr);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time rather than taken from the bind, so it stays
                // right after inserts or removals. It is -1 (NO_POSITION) while the row is being
                // removed.
                mOnItemClickListener.onItemClick(v, mList, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the other methods are never asked for an item from it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView fj_xz_tv;
        final View relyout;

        ViewHolder(View view) {
            super(view);
            fj_xz_tv = view.findViewById(R.id.fj_xz_tv);
            relyout = view.findViewById(R.id.relyout);
        }
    }
}
