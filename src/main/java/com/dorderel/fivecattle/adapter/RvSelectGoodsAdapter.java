/*
 * Binds selectable discounted goods with minus and add buttons, and turns taps into calls on the
 * OnAddShoppingCartListener set with setOnAddShoppingCartListener. That listener must be set
 * before any tap. Goods without attributes go through plusOne and lessOne. Goods with a non-empty
 * attribute string are looked up in the static NewGoodsFragment.ecList map, keyed by attribute,
 * and the new quantity is passed to addXgg or lessXgg. The minus path can also toggle the static
 * GoodsAdapter views and remove a map entry.
 */
package com.dorderel.fivecattle.adapter;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.NewGoodsFragment;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;
import java.util.Map;

public class RvSelectGoodsAdapter extends BaseQuickAdapter<DiscountedGoodsBean.DataBean.ListGoodsBean, BaseViewHolder> {
    private PopupWindow mPopWindow;
    private View rootview;
    private OnAddShoppingCartListener mListener;
    private String num;
    private int payNumber;

    public RvSelectGoodsAdapter(int layoutResId, List<DiscountedGoodsBean.DataBean.ListGoodsBean> data, Map<String, Integer> mList) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiscountedGoodsBean.DataBean.ListGoodsBean item) {
        Log.e("执行力", "");
        GlideImageLoader.displayRoundedCornersImage(mContext, item.getGoods_pic(), baseViewHolder.getView(R.id.iv_pic));
        baseViewHolder.setText(R.id.tv_name, item.getGoods_name());
        baseViewHolder.setText(R.id.tv_cost, "¥" + item.getPlat_price());
        baseViewHolder.setText(R.id.count, String.valueOf(item.getCount()));
        baseViewHolder.getView(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is removed when the displayed count is already zero.
                if (item.getCount() == 0) {
                    return;
                }
                if (item.getGoods_attributes() != null && !item.getGoods_attributes().equals("")) {
                    if (NewGoodsFragment.ecList != null) {
                        // Scans linearly for the entry whose key equals this item's attribute
                        // string. If none matches, the tap does nothing.
                        for (Map.Entry<String, Integer> entry : NewGoodsFragment.ecList.entrySet()) {
                            if (entry.getKey().equals(item.getGoods_attributes())) {
                                int goodsNum = entry.getValue();
                                goodsNum = goodsNum - 1;
                                // Reaching zero shows add_car_tv, hides xgg_add_lin and removes
                                // the entry. The return right after the listener call stops the
                                // loop from iterating over the changed map.
                                if (goodsNum == 0) {
                                    GoodsAdapter.add_car_tv.setVisibility(View.VISIBLE);
                                    GoodsAdapter.xgg_add_lin.setVisibility(View.GONE);
                                    NewGoodsFragment.ecList.remove(entry.getKey());

                                }
                                // E.g. an entry holding 3 sends 2, and an entry holding 1 is
                                // removed and sends 0.
                                mListener.lessXgg(item.getGoods_id(), item.getGoods_attributes(), goodsNum);
                                return;
                            }
                        }

                    }

                } else {
                    mListener.lessOne(item.getGoods_id(), payNumber);
                }
            }
        });
        baseViewHolder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares the row's displayed count to stock. Goods with attributes are also
                // checked per map entry below.
                if (item.getCount() == item.getStock_count()) {
                    ToastUtils.show("已达最大数量");
                    return;
                }
                if (item.getGoods_attributes() != null && !item.getGoods_attributes().equals("")) {

                    for (Map.Entry<String, Integer> entry : NewGoodsFragment.ecList.entrySet()) {//购物车里
                        if (entry.getKey().equals(item.getGoods_attributes())) {
                            // Stops at the stock limit. Otherwise the map's quantity plus one is
                            // sent, e.g. 2 becomes 3.
                            if (entry.getValue() == item.getStock_count()) {
                                ToastUtils.show("已达最大数量");
                                return;
                            }
                            mListener.addXgg(item.getGoods_id(), item.getGoods_attributes(), entry.getValue() + 1);

                            return;
                        }
                    }
                    // There is no entry yet for this attribute, so the first unit is requested.
                    mListener.addXgg(item.getGoods_id(), item.getGoods_attributes(), 1);


                } else {
                    mListener.plusOne(item.getGoods_id(), payNumber);

                }

            }
        });
        baseViewHolder.getView(R.id.count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        mListener = listener;
    }

    public interface OnAddShoppingCartListener {
        void plusOne(int goods_id, int payNumber);

        void lessOne(int goods_id, int payNumber);

        void lessXgg(int goods_id, String goods_attributes, int payNumber);

        void addXgg(int goods_id, String goods_attributes, int payNumber);
    }
}
