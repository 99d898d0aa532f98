/*
 * Binds each order row of an order list and routes its two action buttons. From order_status and
 * is_effective, convert picks the status text, the date and countdown lines, and the labels and
 * visibility of the left and right buttons. It then fills prices, profit and queue order. The
 * click handlers read each button's current label to choose an action. Payment and refund progress
 * open an activity directly; the other actions call the OnBtnClickLisner given through
 * setOnBtnClickLisner, so that listener has to be set before those buttons are tapped.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.OrderBean;
import com.dorderel.fivecattle.UI.My.Order.FollowUpActivity;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;

import java.util.List;

public class RvOrderAdapter extends BaseQuickAdapter<OrderBean.ListOrderBean, BaseViewHolder> {

    private OnBtnClickLisner mLisner;
    private QMUITipDialog mTipDialog;
    private int CAMERA_REQ_CODE = 0;

    public RvOrderAdapter(int layoutResId, List<OrderBean.ListOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListOrderBean item) {
        helper.setText(R.id.tv_store_name, item.getStore_name());
        // Stays empty for any status outside 1 to 7, so the status label is cleared for unknown
        // codes.
        String status = "";
        // Every branch sets visibility for the appointment line, the countdown and both buttons,
        // because row views are reused and would otherwise keep another order's state.
        if (item.getOrder_status() == 1) {//待支付
            status = "待支付";
            helper.setVisible(R.id.yyue_time, false);
            // A pending order shows its item quantity in the date line instead of the order time.
            // API 24 and later use the flags overload of Html.fromHtml; older versions only have
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.tv_date, Html.fromHtml(mContext.getResources().getString(R.string.quantity, item.getOrder_count()), Html.FROM_HTML_MODE_COMPACT));
            } else {
                helper.setText(R.id.tv_date, Html.fromHtml(mContext.getResources().getString(R.string.quantity, item.getOrder_count())));
            }

            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, DataFormat.getDatePoor(item.getOverdue_time(), item.getNow_time()));
            //将于
            TextView tv_time = helper.getView(R.id.tv_time);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_time.setText(Html.fromHtml(mContext.getResources().getString(R.string.order_cancel_time, DataFormat.getDatePoor(item.getOverdue_time(), item.getNow_time())), Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_time.setText(Html.fromHtml(mContext.getResources().getString(R.string.order_cancel_time, DataFormat.getDatePoor(item.getOverdue_time(), item.getNow_time()))));
            }
            helper.setVisible(R.id.rb_left, true);
            helper.setText(R.id.rb_left, "取消订单");
            Log.e("将于", "将于==" +item.getOverdue_time()  );
            helper.setVisible(R.id.rb_right, true);
            helper.setText(R.id.rb_right, "去支付");
        } else if (item.getOrder_status() == 2) {//待使用
            status = "待使用";
            /**预约不为空时为预约，不为空则有按键：1.确认桌码*/
            if (item.getAppointment_time() != null && !item.getAppointment_time().equals("")) {
                helper.setVisible(R.id.yyue_time, true);
                helper.setText(R.id.yyue_time, "预约到店时间：" + item.getAppointment_time());
                helper.setVisible(R.id.rb_left, true);
                helper.setText(R.id.rb_left, "确认桌码");
            } else {
                helper.setVisible(R.id.rb_left, false);
                helper.setVisible(R.id.yyue_time, false);
            }
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());

            helper.setVisible(R.id.tv_time, false);

            // Only an effective order, with is_effective equal to 1, offers sharing.
            if (item.getIs_effective() == 1) {
                helper.setVisible(R.id.rb_right, true);
                helper.setText(R.id.rb_right, "立即分享");
            } else {
                helper.setVisible(R.id.rb_right, false);
            }

        } else if (item.getOrder_status() == 3) {//待评价
            status = "待评价";
            helper.setVisible(R.id.yyue_time, false);
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            // For an effective order, evaluation moves to the left button and sharing takes the
            // right. Otherwise the right button carries evaluation alone.
            if (item.getIs_effective() == 1) {
                helper.setVisible(R.id.rb_left, true);
                helper.setText(R.id.rb_left, "评价");
                helper.setVisible(R.id.rb_right, true);
                helper.setText(R.id.rb_right, "立即分享");
            } else {
                helper.setVisible(R.id.rb_left, false);
                helper.setVisible(R.id.rb_right, true);
                helper.setText(R.id.rb_right, "评价");
            }
        } else if (item.getOrder_status() == 4) {//已评价
            status = "已评价";
            helper.setVisible(R.id.yyue_time, false);
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            helper.setVisible(R.id.rb_left, false);
            // An effective evaluated order offers delete on the left and share on the right.
            // Otherwise both buttons stay hidden.
            if (item.getIs_effective() == 1) {
                helper.setVisible(R.id.rb_right, true);
                helper.setVisible(R.id.rb_left, true);
                helper.setText(R.id.rb_left, "删除订单");
                helper.setText(R.id.rb_right, "立即分享");
            } else {
                helper.setVisible(R.id.rb_right, false);
            }
        } else if (item.getOrder_status() == 5) {//已取消
            status = "已取消";

            helper.setVisible(R.id.yyue_time, false);
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            helper.setVisible(R.id.rb_left, false);
            helper.setVisible(R.id.rb_right, true);
            helper.setText(R.id.rb_right, "删除订单");
            // Status 5 is split by cancel time: an empty or null cancel_time shows as timed out,
            // and a set one shows as cancelled.
            if (TextUtils.isEmpty(item.getCancel_time())) {
                status = "已超时";
            } else {
                status = "已取消";
            }
        } else if (item.getOrder_status() == 6) {//退款中
            status = "退款中";

            helper.setVisible(R.id.yyue_time, false);
            Log.e("", "");
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            helper.setVisible(R.id.rb_left, false);
            helper.setVisible(R.id.rb_right, true);
            helper.setText(R.id.rb_right, "退款进度");

        } else if (item.getOrder_status() == 7) {//退款完成
            status = "退款完成";

            helper.setVisible(R.id.yyue_time, false);
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            helper.setVisible(R.id.rb_left, true);
            helper.setVisible(R.id.rb_right, true);
            helper.setText(R.id.rb_right, "退款进度");
            helper.setText(R.id.rb_left, "删除订单");
            helper.setVisible(R.id.rb_left, true);
        } else {
            helper.setVisible(R.id.yyue_time, false);
            helper.setText(R.id.tv_date, "下单时间：" + item.getAdd_time());
            helper.setVisible(R.id.tv_time, false);
            helper.setVisible(R.id.rb_left, false);
            helper.setVisible(R.id.rb_right, false);
        }


        helper.setText(R.id.tv_status, status);

        GlideImageLoader.displayImage(mContext, item.getStore_logo(), helper.getView(R.id.iv_goods_pic));
        // Every status except pending payment shows the paid amount together with the amount
        // saved. A pending order shows only its total.
        if (item.getOrder_status() != 1) {//待支付
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.tv_price, Html.fromHtml(mContext.getResources().getString(R.string.total_price_and_save, item.getActual_money(), item.getSave_money()), Html.FROM_HTML_MODE_COMPACT));
            } else {
                helper.setText(R.id.tv_price, Html.fromHtml(mContext.getResources().getString(R.string.total_price_and_save, item.getActual_money(), item.getSave_money())));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.tv_price, Html.fromHtml(mContext.getResources().getString(R.string.total_price, item.getActual_money()), Html.FROM_HTML_MODE_COMPACT));
            } else {
                helper.setText(R.id.tv_price, Html.fromHtml(mContext.getResources().getString(R.string.total_price, item.getActual_money())));
            }
        }
        // The profit line uses the total_already_profit format with is_profit and already_profit
        // for every status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.tv_is_profit, Html.fromHtml(mContext.getResources().getString(R.string.total_already_profit, item.getIs_profit(), item.getAlready_profit()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            helper.setText(R.id.tv_is_profit, Html.fromHtml(mContext.getResources().getString(R.string.total_already_profit, item.getIs_profit(), item.getAlready_profit())));
        }

        helper.setText(R.id.tv_profit_order, "排队次序：" + item.getProfit_order());

        // convert reuses the same two buttons for different actions depending on status, so the
        // label decides what a tap does. A label that matches no case does nothing.
        QMUIRoundButton leftBtn = helper.getView(R.id.rb_left);
        helper.getView(R.id.rb_left).setOnClickListener(v -> {
            if (leftBtn.getText().equals("取消订单")) {
                mLisner.onCancel(item.getOrder_id());
            } else if (leftBtn.getText().equals("评价")) {
                // getLayoutPosition is read at click time, so the listener gets the row's current
                // position even if items moved after binding.
                mLisner.goEvaluationt(helper.getLayoutPosition());
            } else if (leftBtn.getText().equals("删除订单")) {
                mLisner.toDele(item.getOrder_id(), helper.getLayoutPosition());
            } else if (leftBtn.getText().equals("确认桌码")) {
                mLisner.saoM(item.getOrder_id(), item.getStore_id());
            }
        });

        QMUIRoundButton rightBtn = helper.getView(R.id.rb_right);
        helper.getView(R.id.rb_right).setOnClickListener(v -> {
            // Payment skips the listener and opens PayActivity directly, passing order id, amount,
            // store name and store id as extras.
            if (rightBtn.getText().equals("去支付")) {
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("actual_money", item.getActual_money());
                intent.putExtra("shop_name", item.getStore_name());
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("store_id", item.getStore_id());
                mContext.startActivity(intent);
            } else if (rightBtn.getText().equals("立即分享")) {
                mLisner.goShare(helper.getLayoutPosition());
            } else if (rightBtn.getText().equals("评价")) {
                mLisner.goEvaluationt(helper.getLayoutPosition());
            } else if (rightBtn.getText().equals("退款进度")) {
                // Refund progress opens FollowUpActivity with the order's id, store name, logo,
                // status and amount.
                Intent toPlan = new Intent(mContext, FollowUpActivity.class);
                toPlan.putExtra("order_id", item.getOrder_id());
                toPlan.putExtra("store_name", item.getStore_name());
                toPlan.putExtra("store_logo", item.getStore_logo());
                toPlan.putExtra("order_status", item.getOrder_status());
                toPlan.putExtra("actual_money", item.getActual_money());
                mContext.startActivity(toPlan);
            } else if (rightBtn.getText().equals("删除订单")) {
                mLisner.toDele(item.getOrder_id(), helper.getLayoutPosition());
            }
        });

    }


    /**
     * Callbacks for actions the adapter leaves to its host. Cancel receives the order id, delete
     * receives the order id and row position, evaluate and share receive the row position, and the
     * table-code scan receives order and store ids.
     */
    public interface OnBtnClickLisner {

        void onCancel(int order_id);//取消订单

        void goEvaluationt(int position);//去评价订单

        void toDele(int order_id, int position);//删除订单

        void goShare(int position);

        void codeCoupon(int position);

        void saoM(int order_id, int store_Id);//扫码
    }

    /**
     * Replaces any earlier listener; the adapter holds only one.
     */
    public void setOnBtnClickLisner(OnBtnClickLisner lisner) {
        mLisner = lisner;
    }

}
