/*
 * Feeds a sticky-header goods list on the store screen: each row shows one goods item from the
 * static mList, and neighbouring rows with the same group id share a header that shows the group
 * name and description. Goods without attributes get an inline plus/minus stepper that reports
 * changes through OnAddShoppingCartListener. Goods with attributes instead open a full-screen
 * popup where a spec is picked, added and stepped, reading and writing the static lists of
 * NewGoodsFragment and its selected-spec map ecList. The popup's views are published through
 * public static fields, so only the most recently opened popup is reachable there.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity.HotelSubnitOderActivity;
import com.dorderel.fivecattle.UI.My.Customer.tool.MyRecyclerView;
import com.dorderel.fivecattle.UI.Store.NewGoodsFragment;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.UI.Store.xgg.XggAdapter;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.stickylistheaders.StickyListHeadersAdapter;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The sticky header library starts a new header wherever getHeaderId changes between neighbouring
 * rows, so goods of one group must stay next to each other in the list.
 */
public class GoodsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Static, so all instances and other classes share one list; the constructor and setData both
     * replace it for everyone, and no copy is made.
     */
    public static List<DiscountedGoodsBean.DataBean.ListGoodsBean> mList = new ArrayList<>();
    private StoreActivity mContext;
    private int number;
    private OnAddShoppingCartListener mListener;
    /**
     * 算钱的数量
     */
    private int payNumber;

    private View rootview;

    private List<Integer> payMumberList = new ArrayList<>();


    private boolean isShow;

    private String num;

    private PopupWindow mPopWindow;

    private View mBottomSheet;

    private String  numberString;
    /**
     * Overwritten by every getView call, so it holds the attributes of the last row bound, not
     * necessarily the row the user clicked.
     */
    public static String goods_attributes;
    private List<String> ggList = new ArrayList<>();

    int i = 0;
    private List<String> verlist = new ArrayList<>();
    /**
     * Set to the id of the goods whose spec button was clicked last.
     */
    public static int goods_id;

    /**
     * The context must be a StoreActivity because getView reads its source, booking and title
     * fields and starts activities from it.
     */
    public GoodsAdapter(StoreActivity context, List<DiscountedGoodsBean.DataBean.ListGoodsBean> listGoodsBeans) {
        mList = listGoodsBeans;
        mContext = context;

    }

    /**
     * Replaces the shared list and redraws the visible rows; passing null makes getCount report 0
     * rows.
     */
    public void setData(List<DiscountedGoodsBean.DataBean.ListGoodsBean> listGoodsBeans) {
        mList = listGoodsBeans;
        notifyDataSetChanged();
    }

    /**
     * Reuses the holder tagged on a recycled header view, so the header layout is inflated only
     * when no view is handed in; the text comes from the group fields of the goods at position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder headerViewHolder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.default_adapter_linkage_secondary_header, null);
            headerViewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        headerViewHolder.mSecondaryHeader.setText(mList.get(position).getGroup_name());
        headerViewHolder.mSecondaryHeaderDesc.setText(mList.get(position).getGroup_desc());

        return convertView;
    }

    /**
     * Rows sharing a group id fall under one header, e.g. neighbouring goods with group ids 3, 3,
     * 5 produce two headers.
     */
    @Override
    public long getHeaderId(int position) {
        return mList.get(position).getGroup_id();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    /**
     * Uses the same holder reuse as getHeaderView. Every listener below is attached again on each
     * bind, so a recycled row acts on its current position and not on the one it first showed.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_new_discount_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GlideImageLoader.displayRoundedCornersImage(mContext, mList.get(position).getGoods_pic(), viewHolder.mIvGoodsPic);
        viewHolder.mTvGoodsName.setText(mList.get(position).getGoods_name());
        viewHolder.mTvDescription.setText(mList.get(position).getGoods_desc());
        viewHolder.mTvPrice.setText("门店价:¥" + mList.get(position).getGoods_price());
        viewHolder.mTvDiscountPrice.setText("平台价:¥" + mList.get(position).getPlat_price());
        viewHolder.mTvStock.setText("剩余" + mList.get(position).getStock_count() + "份");
        // The bar's maximum is the total goods count and its progress the remaining stock, e.g. 20
        // in total and 5 left fills a quarter of the bar next to the remaining-stock text for 5.
        viewHolder.mProgressBar.setMaxProgress(mList.get(position).getGoods_count());
        viewHolder.mProgressBar.setProgress(mList.get(position).getStock_count());
        viewHolder.mTvMonthlySales.setText("月售" + mList.get(position).getMonth_count());

        // A non-empty attribute string switches the row into spec mode: the inline stepper is
        // hidden and the spec button is shown instead, with a count badge.
        goods_attributes = mList.get(position).getGoods_attributes();
        Log.e("属性选择aa", "属性" + goods_attributes);
        if (goods_attributes != null && !goods_attributes.equals("")) {
            viewHolder.xgg_tv.setVisibility(View.VISIBLE);
            viewHolder.add_lin.setVisibility(View.GONE);
            // The badge appears only once at least one is in the cart, e.g. count 0 hides it and
            // count 2 shows "2".
            if (mList.get(position).getCount() < 1) {
                viewHolder.xgg_number_tv.setVisibility(View.GONE);
            } else {
                viewHolder.xgg_number_tv.setVisibility(View.VISIBLE);
                viewHolder.xgg_number_tv.setText(String.valueOf(mList.get(position).getCount()));
            }
            // A final copy lets the click listener read this row's badge text when the popup
            // opens.
            final ViewHolder holder = viewHolder;
            viewHolder.xgg_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lists are fields shared by every popup, so they are emptied first;
                    // otherwise they would still hold the previous goods' specs.
                    ggList.clear();
                    verlist.clear();
                    goods_id = mList.get(position).getGoods_id();
                    // The spec JSON is fetched by the same position from
                    // NewGoodsFragment.xianhsiList, so that list must stay index-aligned with
                    // mList.
                    String specs_list = NewGoodsFragment.xianhsiList.get(position);
                    Log.e("为什么没有", "" + specs_list);
                    if (specs_list != null && !specs_list.equals("")) {
                        try {
                            // Each array element must carry attr_name and attr_value; names and
                            // values go into ggList and verlist in the same order, so index k of
                            // one matches index k of the other. On a JSONException the loop stops,
                            // and the lists keep the entries parsed before it.
                            JSONArray jsonArray = new JSONArray(specs_list);
                            //遍历json数组
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String specs_name = jsonArray.getJSONObject(i).getString("attr_name");
                                String specs_list_one = jsonArray.getJSONObject(i).getString("attr_value");
                                ggList.add(specs_name);
                                verlist.add(specs_list_one);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.xgg_pop_layout, null);
                    // Match-parent size plus focusable true make the popup cover the screen and
                    // take input; setOutsideTouchable lets touches outside its content dismiss it.
                    mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    mPopWindow.setContentView(contentView);
                    mPopWindow.setFocusable(true);
                    mPopWindow.setOutsideTouchable(true);
                    rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_store, null);
                    mPopWindow.showAtLocation(rootview, Gravity.START | Gravity.END, 0, 0);
                    ImageView dele_pop_img = contentView.findViewById(R.id.dele_pop_img);
                    // These popup views are stored in public static fields, replacing those of any
                    // earlier popup.
                    add_car_tv = contentView.findViewById(R.id.add_car_tv);
                    xgg_add_lin = contentView.findViewById(R.id.xgg_add_lin);
                    ImageView iv_plus_add = contentView.findViewById(R.id.iv_plus_add);
                    ImageView iv_less_dele = contentView.findViewById(R.id.iv_less_dele);
                    TextView ptj_tv = contentView.findViewById(R.id.ptj_tv);
                    TextView goods_name_tv = contentView.findViewById(R.id.goods_name_tv);
                    xgg_show_tv = contentView.findViewById(R.id.xgg_show_tv);
                    goods_name_tv.setText(mList.get(position).getGoods_name());
                    ptj_tv.setText("¥" + mList.get(position).getPlat_price());
                    // The popup stepper starts from the row's current cart count.
                    tv_count_number = contentView.findViewById(R.id.tv_count_number);
                    tv_count_number.setText(String.valueOf(mList.get(position).getCount()));
                    // Keeps the row badge text, as it reads when the popup opens, in the static
                    // xgg_number.
                    xgg_number = holder.xgg_number_tv.getText().toString().trim();
                    MyRecyclerView xgg_recycle = contentView.findViewById(R.id.xgg_recycle);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    xgg_recycle.setLayoutManager(manager);
                    // XggAdapter receives the parallel name and value lists and the row position
                    // to render the spec choices.
                    XggAdapter adapter = new XggAdapter(mContext, ggList, verlist,position);
                    xgg_recycle.setAdapter(adapter);
                    dele_pop_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopWindow.dismiss();
                        }
                    });
                    add_car_tv.setOnClickListener(new View.OnClickListener() {
                        private String xgg_sx;

                        @Override
                        public void onClick(View v) {
                            // The add button is swapped for the stepper before the spec check, so
                            // an empty spec text still switches the view but changes no data.
                            add_car_tv.setVisibility(View.GONE);
                            xgg_add_lin.setVisibility(View.VISIBLE);
                            String xgg = xgg_show_tv.getText().toString();
                            if (xgg != null && !xgg.equals("")) {
                                // The shown text carries a fixed prefix; stripping it leaves the
                                // spec key, e.g. "已选规格: A" becomes "A".
                                xgg_sx = xgg.replace("已选规格: ", "");
                                // put replaces an existing entry, so adding the same spec again
                                // resets its quantity to 1.
                                NewGoodsFragment.ecList.put(xgg_sx, 1);
                                // Only the first goods in mGoodsList with this id is updated,
                                // because of the break. Its count and every group with the same
                                // group id go up by one, and then the cart and both fragment
                                // adapters are refreshed from those shared lists.
                                for (int j = 0; j < NewGoodsFragment.mGoodsList.size(); j++) {
                                    if (NewGoodsFragment.mGoodsList.get(j).getGoods_id() == mList.get(position).getGoods_id()) {
                                        tv_count_number.setText("1");
                                        NewGoodsFragment.mGoodsList.get(j).setCount(NewGoodsFragment.mGoodsList.get(j).getCount() + 1);
                                        for (int k = 0; k < NewGoodsFragment.mGroupList.size(); k++) {
                                            if (NewGoodsFragment.mGroupList.get(k).getGroup_id() == NewGoodsFragment.mGoodsList.get(j).getGroup_id()) {
                                                NewGoodsFragment.mGroupList.get(k).setGroup_count(NewGoodsFragment.mGroupList.get(k).getGroup_count() + 1);
                                            }
                                        }
                                        mContext.setCartData1(NewGoodsFragment.mGoodsList.get(j), xgg_sx, NewGoodsFragment.ecList, NewGoodsFragment.mGroupList, false);
                                        NewGoodsFragment.mAdapter.setData(NewGoodsFragment.mGoodsList);
                                        NewGoodsFragment.mTypeAdapter.setNewData(NewGoodsFragment.mGroupList);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                    iv_plus_add.setOnClickListener(new View.OnClickListener() {
                        private String xgg_sx;

                        @Override
                        public void onClick(View v) {
                            // Plus only acts when the spec key is already in ecList, i.e. after
                            // the add button has put it there. At the stock limit it shows a
                            // maximum toast; otherwise it shows value+1 and hands goods id, spec
                            // and new value to addXgg, without writing ecList itself. E.g. with
                            // stock 5, an entry of 4 shows 5 and calls addXgg with 5, while an
                            // entry of 5 only toasts.
                            String xgg = xgg_show_tv.getText().toString();
                            if (xgg != null && !xgg.equals("")) {
                                xgg_sx = xgg.replace("已选规格: ", "");
                                for (int j = 0; j < NewGoodsFragment.mGoodsList.size(); j++) {
                                    if (NewGoodsFragment.mGoodsList.get(j).getGoods_id() == mList.get(position).getGoods_id()) {
                                        for (Map.Entry<String, Integer> entry : NewGoodsFragment.ecList.entrySet()) {
                                            if (entry.getKey().equals(xgg_sx)) {
                                                if (entry.getValue() == mList.get(position).getStock_count()) {
                                                    ToastUtils.show("已达最大数量");
                                                    return;
                                                } else {
                                                    int value = entry.getValue() + 1;
                                                    tv_count_number.setText("" + value);
                                                    mListener.addXgg(mList.get(position).getGoods_id(), xgg_sx, value);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    iv_less_dele.setOnClickListener(new View.OnClickListener() {
                        private String xgg_sx;

                        @Override
                        public void onClick(View v) {
                            // Minus shows value-1 and passes it, with the goods' index j in
                            // mGoodsList, to lessXgg; when the value reaches 0, the add button
                            // replaces the stepper again.
                            String xgg = xgg_show_tv.getText().toString();
                            if (xgg != null && !xgg.equals("")) {
                                xgg_sx = xgg.replace("已选规格: ", "");
                                for (int j = 0; j < NewGoodsFragment.mGoodsList.size(); j++) {
                                    if (NewGoodsFragment.mGoodsList.get(j).getGoods_id() == mList.get(position).getGoods_id()) {
                                        for (Map.Entry<String, Integer> entry : NewGoodsFragment.ecList.entrySet()) {
                                            if (entry.getKey().equals(xgg_sx)) {
                                                int value = entry.getValue() - 1;
                                                tv_count_number.setText("" + value);
                                                if (value == 0) {
                                                    add_car_tv.setVisibility(View.VISIBLE);
                                                    xgg_add_lin.setVisibility(View.GONE);
                                                }
                                                mListener.lessXgg(mList.get(position).getGoods_id(), xgg_sx, value,j);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            });

        } else {
            // Plain mode: spec widgets are hidden and the inline stepper is shown; a count below 1
            // hides the minus button and the count, e.g. count 0 leaves only the plus button.
            viewHolder.add_lin.setVisibility(View.VISIBLE);
            viewHolder.xgg_tv.setVisibility(View.GONE);
            viewHolder.xgg_number_tv.setVisibility(View.GONE);
            if (mList.get(position).getCount() < 1) {
                viewHolder.mTvCount.setText("0");
                viewHolder.mTvCount.setVisibility(View.GONE);
                viewHolder.mIvLess.setVisibility(View.GONE);
            } else {
                viewHolder.mTvCount.setText(String.valueOf(mList.get(position).getCount()));
                viewHolder.mTvCount.setVisibility(View.VISIBLE);
                viewHolder.mIvLess.setVisibility(View.VISIBLE);
            }
            //从预定过来的商店
            if (mContext.source == 2) {
                viewHolder.mTvStock.setVisibility(View.GONE);
                viewHolder.mProgressBar.setVisibility(View.GONE);
                viewHolder.add_lin.setVisibility(View.GONE);
                viewHolder.mTvMonthlySales.setVisibility(View.GONE);
                viewHolder.yd_dis_btn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvStock.setVisibility(View.VISIBLE);
                viewHolder.mProgressBar.setVisibility(View.VISIBLE);
                viewHolder.mTvMonthlySales.setVisibility(View.VISIBLE);
                viewHolder.add_lin.setVisibility(View.VISIBLE);
                viewHolder.yd_dis_btn.setVisibility(View.GONE);
                // Prices are compared as strings, so "10" and "10.00" count as different. When
                // they match, the store price becomes INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (mList.get(position).getGoods_price().equals(mList.get(position).getPlat_price())) {
                    viewHolder.mTvPrice.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                }
            }

            // Reads the count from mList at click time. At 0 it only toasts; at 1 it plays the
            // hide animation and hides minus and count, since the next count is 0. It then calls
            // lessOne, so the listener must already be set.
            viewHolder.mIvLess.setOnClickListener(v -> {
                int count = mList.get(position).getCount();
                if (count == 0) {
                    ToastUtils.show("已达最小数量");
                } else {
                    if (count < 2) {
                        viewHolder.mIvLess.setAnimation(getHiddenAnimation());
                        viewHolder.mIvLess.setVisibility(View.GONE);
                        viewHolder.mTvCount.setVisibility(View.GONE);
                    }
                    mListener.lessOne(mList.get(position).getGoods_id(), payNumber);
                }
            });

            // At the stock limit it only toasts; from 0 it reveals minus and count with the show
            // animation before calling plusOne. E.g. with stock 3, counts 0, 1 and 2 call plusOne,
            // and 3 toasts.
            viewHolder.mIvPlus.setOnClickListener(v -> {
                //判断如果这个数量等于最大数量的话就不进行操作
                int count = mList.get(position).getCount();
                if (count == mList.get(position).getStock_count()) {
                    ToastUtils.show("已达最大数量");
                } else {
                    if (count < 1) {
                        viewHolder.mIvLess.setAnimation(getShowAnimation());
                        viewHolder.mIvLess.setVisibility(View.VISIBLE);
                        viewHolder.mTvCount.setVisibility(View.VISIBLE);
                    }
                    mListener.plusOne(mList.get(position).getGoods_id(), payNumber);
                }
            });
        }
        // Opens the product details screen with the row's goods id and type and the activity's
        // source.
        viewHolder.mIvGoodsPic.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.putExtra("source", mContext.source);
            intent.putExtra("goods_id", mList.get(position).getGoods_id());
            intent.putExtra("goods_type", mList.get(position).getGoods_type());
            mContext.startActivity(intent);
        });
        // Logs the count text after each change; the other two callbacks do nothing.
        viewHolder.mTvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("55555 count:" + s.toString());
            }
        });
        // The booking button passes the activity's booking fields plus this row's goods and prices
        // to the order screen.
        viewHolder.yd_dis_btn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HotelSubnitOderActivity.class);
            intent.putExtra("fjNumber", mContext.fjNumber);
            intent.putExtra("startDate", mContext.startDate);
            intent.putExtra("stopDate", mContext.stopDate);
            intent.putExtra("startWeek", mContext.startWeek);
            intent.putExtra("stopWeek", mContext.stopWeek);
            intent.putExtra("store_name", mContext.mTitle);
            intent.putExtra("goods_id", mList.get(position).getGoods_id());
            intent.putExtra("goods_type", mList.get(position).getGoods_type());
            intent.putExtra("store_id", StoreActivity.mStoreId);
            intent.putExtra("startDate", mContext.ksDate);
            intent.putExtra("endDate", mContext.jsDate);
            intent.putExtra("timeDistance", mContext.timeDistance);
            intent.putExtra("listGoodsBean", mList.get(position));
            intent.putExtra("plat_price", mList.get(position).getPlat_price());
            intent.putExtra("goods_price", mList.get(position).getGoods_price());
            intent.putExtra("source", mContext.source);
            // Both prices must parse as floats, or parseFloat throws NumberFormatException. The
            // saving is store price minus platform price, formatted to two decimals, e.g. 128.5 -
            // 99 gives "29.50".
            float plat_price = Float.parseFloat(mList.get(position).getPlat_price());
            float goods_price = Float.parseFloat(mList.get(position).getGoods_price());
            float save_price = goods_price - plat_price;
            DecimalFormat f = new DecimalFormat("#0.00");
            intent.putExtra("save_money", f.format(save_price));
            mContext.startActivity(intent);
        });
        return convertView;
    }

    /**
     * 返回一个显示动画
     */
    private Animation getShowAnimation() {
        // Over 500 ms the view turns twice about its centre while sliding in from two of its own
        // widths to the right and fading in; true makes all parts share one interpolator.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 2f,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0f,TranslateAnimation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    /**
     * 返回一个隐藏动画
     */
    private Animation getHiddenAnimation() {
        // Mirror of getShowAnimation: two turns about the centre, a slide of two own widths to the
        // right and a fade out, all over 500 ms.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 2f,TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    /**
     * ButterKnife.bind fills the two header text views through
     * GoodsAdapter$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder {

        @BindView(R.id.secondary_header)
        TextView mSecondaryHeader;
        @BindView(R.id.secondary_header_desc)
        TextView mSecondaryHeaderDesc;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the row views, looked up once when the row is inflated; ButterKnife.bind fills them
     * through GoodsAdapter$ViewHolder_ViewBinding, which fails if any id is missing from the row
     * layout.
     */
    class ViewHolder {

        @BindView(R.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.tv_monthly_sales)
        TextView mTvMonthlySales;
        @BindView(R.id.tv_discount_price)
        TextView mTvDiscountPrice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.progress_bar)
        RoundedProgressBar mProgressBar;
        @BindView(R.id.tv_stock)
        TextView mTvStock;
        @BindView(R.id.iv_less)
        ImageView mIvLess;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.iv_plus)
        ImageView mIvPlus;
        @BindView(R.id.add_lin)
        LinearLayout add_lin;
        @BindView(R.id.yd_dis_btn)
        Button yd_dis_btn;
        @BindView(R.id.xgg_tv)
        TextView xgg_tv;
        @BindView(R.id.xgg_number_tv)
        TextView xgg_number_tv;

        @BindView(R.id.cl_goods_item)
        ConstraintLayout mClGoodsItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Must be called before any stepper or popup button is clicked, since every click handler
     * calls mListener without checking it for null.
     */
    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        mListener = listener;
    }

    /**
     * Assigned each time a spec popup opens, so these point at the latest popup's views and stay
     * referenced after it is dismissed.
     */
    public static TextView add_car_tv;
    public static LinearLayout xgg_add_lin;
    public static TextView xgg_show_tv;
    private String xgg_shuxing_show = "";
    public static TextView tv_count_number;

    public static String xgg_number;

    /**
     * plusOne and lessOne get a goods id for plain goods; addXgg and lessXgg get a goods id, a
     * spec key and that spec's new quantity, and lessXgg also gets the goods' index in
     * NewGoodsFragment.mGoodsList.
     */
    public interface OnAddShoppingCartListener {

        void plusOne(int goodsId, int plusNumber);

        void lessOne(int goodsId, int lessNumber);

        void addXgg(int goods_id, String spec, int number);

        void lessXgg(int goods_id, String spec, int number,int position);
    }

}
