/*
 * Shows a list of orders as rows of an Android BaseAdapter, reusing each row's holder through the
 * view tag. getView fills the store logo, name, time and amounts, then picks the status label, its
 * colour and the visible sections from the order's status code, and lastly lets the is-effective
 * flag override the share buttons. Clicks go to one optional listener set through setClickLisner,
 * except the tvYFKShare button, which opens the pay screen itself for status 1. The list is shared
 * with the caller by reference; setData swaps it and asks the list to redraw.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.bean.MyOrderBean;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load logos, resolve status colours and start the pay screen.
     */
    private Context context;
    /**
     * The caller's list, held by reference; getCount and getView read it directly, so it must not
     * be null, and edits the caller makes to it show only after a data-set change is notified.
     */
    private List<MyOrderBean> data;
    /**
     * Optional click receiver with package access; each use is guarded by a null check, so row
     * buttons other than pay do nothing until setClickLisner is called.
     */
    onClickLisner lisner;

    public MyOrderAdapter(Context context, List<MyOrderBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the list redraws from the new
     * data.
     */
    public void setData(List<MyOrderBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id does not stay with an order when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means nothing to recycle: inflate a row, bind a new holder and keep it in
        // the tag; otherwise reuse the tagged holder, so every field below must be set again for
        // this order.
        if (view == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MyOrderBean myOrderBean = data.get(i);
        // setType is applied on every call, whether the row is new or reused.
        holder.imageView.setType(ZQImageViewRoundOval.TYPE_ROUND);
        GlideImageLoader.displayImage(context, myOrderBean.getStore_logo(), holder.imageView);
        holder.goodsName.setText(myOrderBean.getStore_name());
        // Concatenating an empty string makes the argument a String whatever getAdd_time returns,
        // so the CharSequence overload of setText is chosen.
        holder.addTime.setText(myOrderBean.getAdd_time() + "");
        holder.actualMoney.setText("¥" + myOrderBean.getActual_money());
        holder.saveMoney.setText("¥" + myOrderBean.getSave_money());
        //订单状态 1、待支付；2、待使用；3、待评价；4、已评价；5、已取消 6、退款中 7、退款成功
        holder.overdueTime.setText(DataFormat.getDatePoor(myOrderBean.getOverdue_time(), myOrderBean.getNow_time()));
        // Restores the label captured from the layout before the branches, because statuses 6 and
        // 7 overwrite this text and a reused row would otherwise carry their refund wording onto a
        // status 1 order.
        holder.tvYFKShare.setText(holder.yfkShareText);
        // Codes 1 to 7 each set the label, its colour and which of the four section rows and
        // llFbyh are visible; any other code matches no branch and leaves the reused row's label
        // and sections as they were. Status 1 also shows tvYFKShare, and since the check further
        // down skips status 1, it stays shown.
        if (myOrderBean.getOrder_status() == 1) {
            holder.orderStatus.setText("待支付");
            holder.tvYFKShare.setVisibility(View.VISIBLE);
            holder.llDFK.setVisibility(View.VISIBLE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.GONE);
            holder.llCancleTime.setVisibility(View.VISIBLE);


            holder.llFbyh.setVisibility(View.GONE);


            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (myOrderBean.getOrder_status() == 2) {
            holder.orderStatus.setText("待使用");

            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.VISIBLE);
            holder.llCancleTime.setVisibility(View.GONE);



            holder.llFbyh.setVisibility(View.VISIBLE);



            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (myOrderBean.getOrder_status() == 3) {
            holder.orderStatus.setText("待评价");

            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.VISIBLE);
            holder.llMQ.setVisibility(View.GONE);
            holder.llCancleTime.setVisibility(View.GONE);



            holder.llFbyh.setVisibility(View.VISIBLE);



            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (myOrderBean.getOrder_status() == 4) {
            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.VISIBLE);
            holder.llCancleTime.setVisibility(View.GONE);



            holder.llFbyh.setVisibility(View.VISIBLE);



            holder.orderStatus.setText("已评价");
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.color_939090));
        } else if (myOrderBean.getOrder_status() == 5) {
            holder.orderStatus.setText("已取消");
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.color_939090));

            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.GONE);
            holder.llCancleTime.setVisibility(View.GONE);



            holder.llFbyh.setVisibility(View.VISIBLE);



        } else if (myOrderBean.getOrder_status() == 6) {
            // Statuses 6 and 7 share one label and hide every section row including llFbyh; they
            // differ only in the text put on tvYFKShare, which the check below can still hide.
            holder.orderStatus.setText("退款/售后");
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.color_939090));

            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.GONE);
            holder.llCancleTime.setVisibility(View.GONE);


            holder.llFbyh.setVisibility(View.GONE);

            holder.tvYFKShare.setVisibility(View.VISIBLE);
            holder.tvYFKShare.setText("退款中");

        } else if (myOrderBean.getOrder_status() == 7) {
            holder.orderStatus.setText("退款/售后");
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.color_939090));

            holder.llDFK.setVisibility(View.GONE);
            holder.llYFK.setVisibility(View.GONE);
            holder.llMQ.setVisibility(View.GONE);
            holder.llCancleTime.setVisibility(View.GONE);


            holder.llFbyh.setVisibility(View.GONE);

            holder.tvYFKShare.setVisibility(View.VISIBLE);
            holder.tvYFKShare.setText("退款成功");

        }
        // For statuses 2 to 7 the is-effective flag decides both share buttons and overrides the
        // branches above, so status 6 with is_effective 0 hides the refund text just set.
        // tvGoShare's visibility is set nowhere else, so for status 1 it keeps the layout's or the
        // reused row's state.
        if (myOrderBean.getOrder_status() > 1 && myOrderBean.getOrder_status() < 8) {
            if (myOrderBean.getIs_effective() == 1) {  //看这个是否有效
                holder.tvYFKShare.setVisibility(View.VISIBLE);
                holder.tvGoShare.setVisibility(View.VISIBLE);
            }else {
                holder.tvYFKShare.setVisibility(View.GONE);
                holder.tvGoShare.setVisibility(View.GONE);
            }

        }
        // Listeners are set again on each call, replacing those of the reused row, and capture
        // this call's order and position.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner != null) {
                    // Cancel reports the order id, while the other callbacks report the list
                    // position.
                    lisner.onCancel(myOrderBean.getOrder_id());
                }
            }
        });
        holder.tvGoEvaluationt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner != null) {
                    lisner.goEvaluationt(i);
                }
            }
        });
        holder.tvGoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisner != null) {
                    lisner.goShare(i);
                }
            }
        });
        // holder is assigned in both branches above and so cannot be captured by the anonymous
        // class; this final copy can.
        final ViewHolder viewHolder = holder;
        holder.tvYFKShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time from the captured order; status 1 opens the pay
                // screen with the order's details, and any other status goes to goShare just as
                // tvGoShare does.
                if (myOrderBean.getOrder_status()==1) {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("order_id", myOrderBean.getOrder_id());
                    intent.putExtra("store_id", myOrderBean.getStore_id());
                    intent.putExtra("shop_name", myOrderBean.getStore_name());
                    intent.putExtra("actual_money", myOrderBean.getActual_money());
                    intent.putExtra("remark", "");
                    // Passes the countdown text as shown in the row, not the raw overdue time.
                    intent.putExtra("OverdueTime", viewHolder.overdueTime.getText());
                    context.startActivity(intent);
                } else {
                    if (lisner != null) {
                        lisner.goShare(i);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setClickLisner(onClickLisner lisner) {
        this.lisner = lisner;
    }

    public interface onClickLisner {
        //取消订单
        void onCancel(int order_id);
        //点击去评价
        void goEvaluationt(int postion);
        //点击去分享
        void goShare(int postion);
        //点击券码
        void codeCoupon(int postion);
    }

    /**
     * Not static, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.iv_image)
        ZQImageViewRoundOval imageView;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.add_time)
        TextView addTime;
        @BindView(R.id.actual_money)
        TextView actualMoney;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.ll_dfk)
        LinearLayout llDFK;
        @BindView(R.id.ll_yfk)
        LinearLayout llYFK;
        @BindView(R.id.ll_mq)
        LinearLayout llMQ;
        @BindView(R.id.ll_cancle_time)
        LinearLayout llCancleTime;
        @BindView(R.id.ll_fbyh)
        LinearLayout llFbyh;
        @BindView(R.id.save_money)
        TextView saveMoney;
        @BindView(R.id.overdue_time)
        TextView overdueTime;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_go_evaluation)
        TextView tvGoEvaluationt;
        @BindView(R.id.tv_go_share)
        TextView tvGoShare;
        @BindView(R.id.tv_yfk_share)
        TextView tvYFKShare;
        /** Label text of tvYFKShare as inflated from the layout. */
        CharSequence yfkShareText;

        /**
         * ButterKnife.bind must run first, because tvYFKShare is null until bound.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            yfkShareText = tvYFKShare.getText();
        }
    }
}
