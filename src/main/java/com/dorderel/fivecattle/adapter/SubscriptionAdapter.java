/*
 * Binds SubscribeBean rows into an AdapterView list and reuses inflated rows. It forwards two
 * kinds of tap to a listener set from outside: the cancel label and the row itself, each with the
 * row position and that row's user id. The constructor's type and userId decide, row by row,
 * whether the cancel label is shown. setData replaces the rows and redraws the list.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.SubscribeBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * The users a profile follows (type 1) or its fans (type 2). "取消关注" shows only on the
 * logged-in user's own subscription list; a tap on a row opens that user's profile.
 */
public class SubscriptionAdapter extends BaseAdapter {

    private Context context;
    private List<SubscribeBean> data;
    private int type;
    /**
     * The id of the user whose list is shown. It is compared with the logged-in id from UserInfo,
     * and it is not the id of any row.
     */
    private int userId;
    /**
     * Optional; while none is set, taps on rows and on the cancel label do nothing.
     */
    private OnDeleteSubscribeListener listener;

    public interface OnDeleteSubscribeListener {
        void onDeleteSubscribe(int position, int userId);

        void onItemLisClick(int position, int userId);
    }

    public SubscriptionAdapter(Context context, List<SubscribeBean> data, int type, int userId) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.userId = userId;
    }

    public void setData(List<SubscribeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnDeleteSubscribe(OnDeleteSubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the visibility and listeners from its last bind, so all of them are
        // set again below on every call, not only on first inflate.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false);
        }
        final SubscribeBean item = data.get(position);
        ImageView headPic = convertView.findViewById(R.id.iv_subscription_head_pic);
        GlideImageLoader.displayImage(context, item.getHead_pic(), headPic);
        ((TextView) convertView.findViewById(R.id.tv_subscription_name)).setText(item.getUser_name());
        ((TextView) convertView.findViewById(R.id.tv_subscription_signature)).setText(
                TextUtils.isEmpty(item.getSignature()) ? "这个人很懒，什么都没留下" : item.getSignature());
        TextView tvCancel = convertView.findViewById(R.id.tv_subscription_cancel);
        // Example: with type 1 and userId equal to the logged-in id, the label shows. With type 2,
        // or on another user's list, GONE hides it and it takes no space.
        tvCancel.setVisibility(type == 1 && userId == UserInfo.getUserId() ? View.VISIBLE : View.GONE);
        // These lambdas capture this bind's position and item and replace the ones from the row's
        // earlier use, so a tap reports the row now shown.
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteSubscribe(position, item.getUser_id());
            }
        });
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemLisClick(position, item.getUser_id());
            }
        });
        return convertView;
    }
}
