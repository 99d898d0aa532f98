/*
 * Feeds a list of ArticleCommentBean rows into an AdapterView, each row showing an avatar loaded
 * through GlideImageLoader and a user name. Rows are recycled through a ViewHolder stored as the
 * view's tag. Tapping the avatar opens PersonalCenterActivity for that row's user. Tapping the
 * like count calls the listener registered with setOnLikeClick. setData swaps the list and
 * redraws.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.bean.ArticleCommentBean;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * 提问帖子点赞头像
 */
public class QuestionLikeAdapter extends BaseAdapter {
    public Context context;
    /**
     * The list is kept by reference and read directly by getCount and getView, so it must be
     * non-null. Changes made outside setData only show after notifyDataSetChanged.
     */
    public List<ArticleCommentBean> data;
    private String replyName;
    /**
     * Null until setOnLikeClick is called; taps on the like count are ignored while it is null.
     */
    onLikeClickListener listener;


    public QuestionLikeAdapter(Context context, List<ArticleCommentBean> data) {
        this.context = context;
        this.data = data;
        this.replyName = replyName;
    }

    public void setData(List<ArticleCommentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout params declared on the item root
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article_like, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so both click listeners below capture this row's item. Each bind replaces the
        // listeners on a recycled view, so they always point at the current item.
        final ArticleCommentBean item = data.get(position);
        // The path from getHead_pic is joined onto HttpUrl.BASE_URL before loading.
        GlideImageLoader.displayImage(context, HttpUrl.BASE_URL + item.getHead_pic(), holder.headPic);
        holder.tvUserName.setText(item.getUser_name());
        holder.tvLikeCount.setTag(position);
        holder.tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends this row's comment id through the parameter named position.
                    listener.onLikeClick(item.getComment_id());
                }
            }
        });
        holder.headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PersonalCenterActivity.class)
                        .putExtra("user_id", item.getUser_id()));
            }
        });
        return convertView;
    }

    public void setOnLikeClick(onLikeClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.head_pic)
        ZQImageViewRoundOval headPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    public interface onLikeClickListener {
        void onLikeClick(int position);

        void onReply(int position, String replyName);
    }
}
