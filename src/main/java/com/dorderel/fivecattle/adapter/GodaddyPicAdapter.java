package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The pictures picked for a refund request; each can be previewed or deleted from the list.
 */
public class GodaddyPicAdapter extends RecyclerView.Adapter<GodaddyPicAdapter.ViewHolder> {
    private final Context mContext;
    private List<String> mList;
    private onClickLisner mLisner;

    public interface onClickLisner {
        void onItemClick(int position, ImageView im);

        void onDele(int position);
    }

    public GodaddyPicAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickLisner(onClickLisner lisner) {
        mLisner = lisner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The shared cell layout also has an add button; this adapter always hides it and shows
        // only the delete mark.
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.VISIBLE);
        GlideImageLoader.displayImage(mContext, "file://" + mList.get(position), holder.ivPic);
        holder.ivPic.setOnClickListener(v -> {
            if (mLisner != null) {
                // The position is read when the tap happens rather than taken from the bind, since
                // a deletion moves the later pictures to lower indices.
                mLisner.onItemClick(holder.getAdapterPosition(), holder.ivPic);
            }
        });
        // The picture is removed from the shared list before the listener hears of it.
        holder.tvDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION comes back while the cell is being removed or the data is changing, and
            // list.remove would throw on it.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            mList.remove(pos);
            notifyDataSetChanged();
            if (mLisner != null) {
                // pos is the index the picture had before removal: deleting the second of three
                // reports 1 while the list now holds two.
                mLisner.onDele(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final View tvDelete;
        final View tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
