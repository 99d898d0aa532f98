/*
 * Shows the options of one spec group as text labels and forwards item clicks to the listener with
 * the view, the whole option list and the bound position. Binding always draws position 0 with the
 * ioc_xgg_f background and red text and every other option plain. This matches XggAdapter seeding
 * its selection with each group's first option. A rebind therefore resets the highlight to the
 * first option, whatever XggAdapter painted after a click.
 */
package com.dorderel.fivecattle.UI.Store.xgg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XggGgAdapter extends RecyclerView.Adapter<XggGgAdapter.DataViewHolder> {

    private List<String> mList = new ArrayList<>() ;
    private Context mContext;
    private int mPosition;
    private int can_choose;
    private final int pos;
    private   HashMap<Integer,String> data =new  HashMap<Integer,String>();;
    private OnItemClickListener onItemClickListener=null;

    public XggGgAdapter(Context mContext, List<String> mList, int position, int pos) {
        this.mContext=mContext;
        this.mList=mList;
        this.mPosition=position;
        this.pos=pos;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<String> str,int position);
    }

    /**
     * With no listener set, clicks are ignored by the null check in the click handler.
     */
    public void setOnItemClickListener(OnItemClickListener http) {
        this.onItemClickListener = http;
    }

    public void setPosition(int pos) {
        mPosition=pos;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the layout's root params, so full-width params are
        // set by hand.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.xgg_gg_gg_item, null);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DataViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, final int position) {
        holder.xgg_gg_gg_tv.setText(mList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the adapter's list reference and the position captured at bind time.
                    onItemClickListener.onItemClick(v,mList,position);
                }
            }
        });

            // the first option is shown as selected by default
            if (position == 0) {
                holder.xgg_gg_gg_relayout.setBackgroundResource(R.mipmap.ioc_xgg_f);
                holder.xgg_gg_gg_tv.setTextColor(Color.parseColor("#FD0D1A"));
            } else {
                holder.xgg_gg_gg_relayout.setBackgroundResource(R.mipmap.ioc_xgg_h);
                holder.xgg_gg_gg_tv.setTextColor(Color.parseColor("#222222"));
            }



    }



    @Override
    public int getItemCount() {
        // Count follows the list handed in by XggAdapter, which already has blank options removed.
        return mList.size();
    }



    public class DataViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout xgg_gg_gg_relayout;
        private final TextView xgg_gg_gg_tv;
        public DataViewHolder(View itemView) {
            super(itemView);
            xgg_gg_gg_relayout = itemView.findViewById(R.id.xgg_gg_gg_relayout);
            xgg_gg_gg_tv = itemView.findViewById(R.id.xgg_gg_gg_tv);
        }
    }
}
