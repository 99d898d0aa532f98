/*
 * Lists the goods a shopper has selected, one row per entry of mList, with picture, name, a price
 * prefixed by ¥, a spec string and a count. Each row's spec comes from arrStringList at the same
 * position. An empty or null spec marks plain goods, whose count is read from the bean. A
 * non-empty spec is looked up in the shared static NewGoodsFragment.ecList map for its count. The
 * minus and plus buttons never change data here; they call the OnAddShoppingCartListener, so
 * setOnAddShoppingCartListener must run before any click.
 */
package com.dorderel.fivecattle.UI.Store.xgg;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.NewGoodsFragment;
import com.dorderel.fivecattle.adapter.GoodsAdapter;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * desc   :已选商品适配器
 */

public class StorSelectGoodsAdapter extends RecyclerView.Adapter<StorSelectGoodsAdapter.DataViewHolder> {
    /**
     * Parallel to mList by position; it must hold at least as many entries as mList, since binding
     * reads it at every row index.
     */
    private  List<String> arrStringList=new ArrayList<>();
    private List<DiscountedGoodsBean.DataBean.ListGoodsBean> mList = new ArrayList<>() ;
    /**
     * Stays 0 in this class, so plusOne and lessOne always receive 0 as their number.
     */
    private int payNumber = 0;
    private int can_choose;
    private Context mContext;
    private StorSelectGoodsAdapter.OnAddShoppingCartListener mListener;

    /**
     * Keeps the given list references rather than copying them, so the adapter reads the caller's
     * lists directly.
     */
    public StorSelectGoodsAdapter(Context context, List<DiscountedGoodsBean.DataBean.ListGoodsBean> list,  List<String> arrlist) {
       this.mContext=context;
       this.mList=list;
       this.arrStringList=arrlist;
    }

    @Override
    public StorSelectGoodsAdapter.DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's root params, so full-width params are
        // set by hand on the next line.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_selected_goods, null);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        StorSelectGoodsAdapter.DataViewHolder holder = new StorSelectGoodsAdapter.DataViewHolder(mView);


        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull StorSelectGoodsAdapter.DataViewHolder holder, final int position) {
        GlideImageLoader.displayRoundedCornersImage(mContext, mList.get(position).getGoods_pic(), holder.iv_pic);
        holder.tv_name.setText(mList.get(position).getGoods_name());
        holder.tv_cost.setText("¥" + mList.get(position).getPlat_price());
        Log.e("shuxing",arrStringList.size()+"");
        Log.e("shuxing",mList.size()+"");
        holder.xgg_sx_tv.setText(arrStringList.get(position));
        // An empty spec means goods without specs, counted in the bean; otherwise the count is the
        // ecList value stored under the exact spec string.
        if(arrStringList.get(position)==null||arrStringList.get(position).equals("")){
            holder.count.setText(mList.get(position).getCount() + "");
        }else{
            Integer o = NewGoodsFragment.ecList.get(arrStringList.get(position));
            holder.count.setText(o + "");

        }
        holder.tv_minus.setOnClickListener(new View.OnClickListener() {
            //减
            @Override
            public void onClick(View v) {
                    int count = mList.get(position).getCount();
                    // The bean's count guards both kinds of row: at zero the click does nothing.
                    if (count == 0) return;
                    if(arrStringList.get(position)==null||arrStringList.get(position).equals(""))
                    {
                        mListener.lessOne(mList.get(position).getGoods_id(),payNumber);
                    }else {
                        if(NewGoodsFragment.ecList!=null){
                            Set<Map.Entry<String, Integer>> entries = NewGoodsFragment.ecList.entrySet();
                            for(Map.Entry<String, Integer> entry : entries) {
                                // Example: ecList holds "S Red"=2 and the row spec is "S Red", so
                                // lessXgg gets the goods id, "S Red", 1 and the position. When the
                                // stored value is 1, GoodsAdapter's add_car_tv is shown and
                                // xgg_add_lin hidden before the listener runs, since that spec
                                // drops to zero.
                                if(entry.getKey().equals(arrStringList.get(position))){
                                    if(entry.getValue()-1==0){
                                        GoodsAdapter.add_car_tv.setVisibility(View.VISIBLE);
                                        GoodsAdapter.xgg_add_lin.setVisibility(View.GONE);
                                    }
                                    mListener.lessXgg(mList.get(position).getGoods_id(), arrStringList.get(position),entry.getValue()-1,position);
                                    // Map keys are unique, so the first match is the only one.
                                    return;
                                }
                            }
                    }
            }
                }
        });

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            //加
            @Override
            public void onClick(View v) {
                // Reaching stock_count stops further adds with a toast; this check uses the bean's
                // count even for spec rows.
                if (mList.get(position).getCount() == mList.get(position).getStock_count()) {
                    ToastUtils.show("已达最大数量");
                    return;

                }
                if(arrStringList.get(position)==null||arrStringList.get(position).equals(""))
                {
                    mListener.plusOne(mList.get(position).getGoods_id(),payNumber);
                }else {
                        Set<Map.Entry<String, Integer>> entry = NewGoodsFragment.ecList.entrySet();
                        for (Map.Entry<String, Integer> vule : entry) {
                            if (vule.getKey().equals(arrStringList.get(position))) {
                                Log.e("进来","啊啊啊");
                                // Asks for the stored value plus one, e.g. 2 becomes addXgg(id,
                                // spec, 3).
                                mListener.addXgg(mList.get(position).getGoods_id(), arrStringList.get(position),  vule.getValue()+ 1);
                                return;
                            }
                        }
                    }
            }
        });
        holder.count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Clicks call mListener directly, so this must be set before any row is tapped.
     */
    public void setOnAddShoppingCartListener(StorSelectGoodsAdapter.OnAddShoppingCartListener listener) {
        mListener = listener;
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_pic;
        private final TextView tv_name;
        private final TextView tv_cost;
        private final TextView tv_minus;
        private final TextView count;
        private final TextView tv_add;
        private final TextView xgg_sx_tv;
        private final TextView count_tv;

        public DataViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            xgg_sx_tv = itemView.findViewById(R.id.xgg_sx_tv);
            count = itemView.findViewById(R.id.count);
            tv_minus = itemView.findViewById(R.id.tv_minus);
            tv_add = itemView.findViewById(R.id.tv_add);
            // Looks up the same id as count, so count and count_tv are one view; the listener
            // bound to count_tv has an empty body.
            count_tv = itemView.findViewById(R.id.count);

        }
    }

    /**
     * Plain goods report a goods id plus a number; spec goods report the spec string and the new
     * count, and lessXgg also the row position.
     */
    public interface OnAddShoppingCartListener {
        void plusOne(int goodsId, int number);
        void lessOne(int goodsId, int number);
        void addXgg(int goodsId,  String xx,  int number);
        void lessXgg(int goodsId,  String xx,  int number,int position);
    }

}
