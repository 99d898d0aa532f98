/*
 * Lists picked picture paths in a RecyclerView, loading each with Glide straight from the path
 * string, and reports picture taps and deletions through onClickLisner. The delete mark removes
 * the path from the list this adapter holds, which is the caller's own list, so the removal has
 * already happened when onDele is called. setData replaces the list and redraws; a null list shows
 * no cells.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorderel.fivecattle.R;

import java.util.List;

/**
 * The pictures picked for a post, answer or evaluation (local file paths), each with a delete
 * mark. Deleting removes the path from the caller's list and then tells onDele.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ViewHolder> {

    private Context context;
    private List<String> data;
    private onClickLisner lisner;

    public interface onClickLisner {
        void onDele(int position);

        void onItemClick(int position, ImageView imageView);
    }

    public ImageSelectAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickLisner(onClickLisner lisner) {
        this.lisner = lisner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position)).into(holder.ivPic);
        holder.ivPic.setOnClickListener(v -> {
            // The current position is read at tap time, and a tap that lands during a layout
            // change, when the position is NO_POSITION, is ignored.
            int pos = holder.getAdapterPosition();
            if (lisner != null && pos != RecyclerView.NO_POSITION) {
                lisner.onItemClick(pos, holder.ivPic);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            data.remove(pos);
            // Redraws every cell, so the cells after the removed one are bound again with their
            // new indices.
            notifyDataSetChanged();
            if (lisner != null) {
                // pos is the removed path's old index, and the list already holds one fewer entry:
                // deleting index 0 of two leaves one path and reports 0.
                lisner.onDele(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_image_select_pic);
            tvDelete = itemView.findViewById(R.id.tv_image_select_delete);
        }
    }
}
