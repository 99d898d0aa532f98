/*
 * Shows one row per spec group: the group name from mList followed by a colon, and a nested
 * three-column grid of options parsed from the comma-separated string at the same index of
 * verlist. Binding rows in order 0, 1, 2 builds xs, a space-joined selection of each row's first
 * option, because position 0 resets xs and each later bind appends to it. Clicking an option
 * replaces that row's token in xs and re-highlights the grid. After each change the text goes to
 * the static GoodsAdapter.xgg_show_tv, and xggShow matches xs against NewGoodsFragment.ecList keys
 * to switch GoodsAdapter's add_car_tv and xgg_add_lin views.
 */
package com.dorderel.fivecattle.UI.Store.xgg;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.tool.GridSpacingItemDecoration;
import com.dorderel.fivecattle.UI.My.Customer.tool.MyRecyclerView;
import com.dorderel.fivecattle.UI.Store.NewGoodsFragment;
import com.dorderel.fivecattle.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XggAdapter extends RecyclerView.Adapter<XggAdapter.DataViewHolder> {


    /**
     * Option strings per group, parallel to mList; each entry looks like "S, M, L".
     */
    private List<String> verlist = new ArrayList<>();
    public static final int ITEM_TYPE = 100;
    /**
     * xs holds the current selection with a leading space, such as " S Red", and is shared by all
     * rows.
     */
    private String xs="",xs4="",xs1="";
    private Context mContext;
    private int can_choose;

    private List<String> mList = new ArrayList<>() ;
    private List<String> xsList = new ArrayList<>() ;
    /**
     * One map reused for every bind: it is cleared at each bind and then holds only the current
     * position's first option.
     */
    private HashMap<Integer, String> data =new  HashMap<Integer,String>();;
    /**
     * Receives the same map object once per bind, so every entry refers to that single map.
     */
    private  List<HashMap<Integer,String>> showList =new  ArrayList<HashMap<Integer, String>>();
    private int pos;
    private int xianshi;

    public XggAdapter(Context context, List<String> list, int xs, String xs3) {
        this.mContext=context;
        this.mList=list;
    }

    public XggAdapter(Context context, List<String> list, List<String> verlist,int xianshi) {
        this.mContext=context;
        this.mList=list;
        this.verlist=verlist;
        this.xianshi=xianshi;
    }

    @Override
    public XggAdapter.DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.xgg_gg_item, null);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        XggAdapter.DataViewHolder holder = new XggAdapter.DataViewHolder(mView);


        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull XggAdapter.DataViewHolder holder, final int position) {
        data.clear();
        // Holders are never recycled, so each row keeps its own nested adapter and the null check
        // below creates it once per holder.
        holder.setIsRecyclable(false);

                holder.gg_tv.setText(mList.get(position) + ":");

                holder.xggggList.clear();
                String ver = verlist.get(position);
                // Splits on commas, trims and drops blanks: "S, ,M" gives S and M.
                String[] split = ver.split(",");
                for (int i = 0; i < split.length; i++) {
                    String trim = split[i].trim();

                    if (trim == null || trim.equals("")) {

                    } else {
                        holder.xggggList.add(trim);
                    }


                }
                // The decoration is added only together with the new adapter, so rebinding does
                // not stack spacing; the row index and pos passed here stay fixed for that
                // adapter.
                if (holder.xggggAdapter == null) {
                    holder.xggggAdapter = new XggGgAdapter(mContext, holder.xggggList, position, pos);
                    holder.xgg_gg_recyc.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
                }
                GridLayoutManager fullyGridLayoutManager = new GridLayoutManager(mContext, 3);
                holder.xgg_gg_recyc.setLayoutManager(fullyGridLayoutManager);

        holder.xgg_gg_recyc.setAdapter(holder.xggggAdapter);
        // Binding the first row starts a fresh pass, clearing xs and showList.
        if (position == 0) {
            xs = "";
            showList.clear();
        }
        // Uses the untrimmed first comma piece. Since data holds only the key position,
        // showList.get(i).get(i) is non-null only when i equals position: binding rows 0, 1, 2
        // with first options S, Red, Cotton grows xs to " S", " S Red", then " S Red Cotton".
        data.put(position, split[0]);
                showList.add(data);
                for (int i = 0; i < showList.size(); i++) {
                    String s = showList.get(i).get(i);
                    if (s == null || s.equals("")) {

                    } else {
                        Log.e("几个", "几个" + s);

                        xs = xs + " " + s;
                    }
                    Log.e("几个", "几个");
                }

                xggShow();
                GoodsAdapter.xgg_show_tv.setText("已选规格: " + xs);
                holder.xggggAdapter.setOnItemClickListener(new XggGgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, List<String> position1, int pos1) {
                        Log.e("这个i", "=" + position);
                        pos = pos1;
                        String s = position1.get(pos1);
                        String trim = xs.trim();
                        String[] split1 = trim.split(" ");
                        // A row beyond the current tokens pads the array with empty strings; e.g.
                        // two tokens and row 3 clicked give length 4 with index 2 empty.
                        if (position >= split1.length) {
                            int old = split1.length;
                            split1 = Arrays.copyOf(split1, position + 1);
                            Arrays.fill(split1, old, position, "");
                        }
                        split1[position] = s;
                        // Reversing and then prepending restores the original order with a
                        // leading space. "S Red" with Blue clicked in row 1 becomes " S Blue".
                        String[] swapOrder = swapOrder(split1);
                        xs = "";
                        for (int i = 0; i < swapOrder.length; i++) {
                            String s1 = swapOrder[i];
                            xs = " " + s1 + xs;
                        }

                        String[] split3 = xs.split(" ");
                        String[] split2 = swapOrder(split3);
                        String joined = "";
                        for (int i = 0; i < split2.length; i++) {
                            String s1 = split2[i];

                            joined = s1 + " " + joined;

                        }
                        GoodsAdapter.xgg_show_tv.setText("已选规格: " + xs);
                        // Re-checks the cart views against the new selection string.
                        xggShow();
                        pos = pos1;

                        // highlight the clicked option, reset the others
                        RecyclerView.LayoutManager layoutManager = holder.xgg_gg_recyc .getLayoutManager();
                        // Each attached child is matched to the option by its adapter position.
                        for (int i = 0; i < layoutManager.getChildCount(); i++) {
                            if (holder.xgg_gg_recyc.getChildAdapterPosition(layoutManager.getChildAt(i)) == pos1) {
                                View itemView = layoutManager.getChildAt(i);
                                if (itemView != null) {
                                    View view1 = itemView.findViewById(R.id.xgg_gg_gg_relayout);
                                    view1.setBackgroundResource(R.mipmap.ioc_xgg_f);
                                    TextView viewById = itemView.findViewById(R.id.xgg_gg_gg_tv);
                                    viewById.setTextColor(Color.parseColor("#FD0D1A"));
                                }
                            } else {
                                View itemView = layoutManager.getChildAt(i);
                                if (itemView != null) {
                                    View view1 = itemView.findViewById(R.id.xgg_gg_gg_relayout);

                                    view1.setBackgroundResource(R.mipmap.ioc_xgg_h);
                                    TextView viewById = itemView.findViewById(R.id.xgg_gg_gg_tv);
                                    viewById.setTextColor(Color.parseColor("#222222"));
                                }
                            }
                        }
                    }
                });
            }

    /**
     * Finds the goods in GoodsAdapter.mList whose id equals GoodsAdapter.goods_id and scans ecList
     * for a key equal to xs, leading space included. A match shows xgg_add_lin with the stored
     * count, hides add_car_tv and returns; each non-matching key does the reverse, so the end
     * state depends only on whether any key matches. With an empty ecList the views are left as
     * they are.
     */
    private void xggShow() {
        for(int i=0;i<GoodsAdapter.mList.size();i++){
            if(GoodsAdapter.mList.get(i).getGoods_id()==GoodsAdapter.goods_id){
                Set<Map.Entry<String, Integer>> entries = NewGoodsFragment.ecList.entrySet();
                for (Map.Entry<String, Integer> stringIntegerEntry : entries) {
                    if(stringIntegerEntry.getKey().equals(xs)){
                        Log.e("键值对",""+stringIntegerEntry);
                        GoodsAdapter.add_car_tv.setVisibility(View.GONE);
                        GoodsAdapter.xgg_add_lin.setVisibility(View.VISIBLE);
                        GoodsAdapter.tv_count_number.setText(""+stringIntegerEntry.getValue()); return;
                    }else {
                        GoodsAdapter.add_car_tv.setVisibility(View.VISIBLE);
                        GoodsAdapter.xgg_add_lin.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * Reverses the array in place and returns the same array; the middle of an odd-length array
     * stays put, e.g. [a, b, c] becomes [c, b, a].
     */
    public static String[] swapOrder(String[] array) {
        int len = array.length;
        for (int i = 0; i < len / 2; i++) {
            String tmp = array[i];
            array[i] = array[len-1-i];
            array[len-1-i] = tmp;
        }
        return array;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type.
        return ITEM_TYPE;

    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private final TextView gg_tv;
        private final MyRecyclerView xgg_gg_recyc;
        private XggGgAdapter xggggAdapter;
        private List<String> xggggList = new ArrayList<>();
        public DataViewHolder(View itemView) {
            super(itemView);
           gg_tv = itemView.findViewById(R.id.gg_tv);
            xgg_gg_recyc = itemView.findViewById(R.id.xgg_gg_recyc);
        }
    }

}
