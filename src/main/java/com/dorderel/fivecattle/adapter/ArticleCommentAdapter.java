/*
 * Builds article comment rows by hand into a given LinearLayout, one inflated row per comment,
 * instead of using a list view. setData fills each row with avatar, name, text, optional reply and
 * two counts, wires its clicks, and appends it to the container. Like and reply taps go to one
 * onLikeClickListener, and avatar taps open the author's personal center.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.bean.ArticleCommentBean;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * @describe : 文章评论adapter
 */
public class ArticleCommentAdapter {
    private Context context;
    private LinearLayout view;

    public ArticleCommentAdapter(Context context, LinearLayout view) {
        this.context = context;
        this.view = view;
    }

    /**
     * These fields point at the views of the row being built and are overwritten for each row; the
     * click listeners capture item, not these fields, so earlier rows still report their own
     * comment.
     */
    private ZQImageViewRoundOval head_pic;
    private TextView tv_user_name;
    private TextView tv_content;
    private TextView tv_reply_content;
    private TextView tv_like_count;
    private TextView tv_like2_count;
    private TextView tv_tag;
    private LinearLayout llReply;

    /**
     * Appends rows after any children the container already holds; an empty list adds nothing.
     */
    public void setData(List<ArticleCommentBean> list) {
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            final ArticleCommentBean item = list.get(i);

            // Each comment gets its own freshly inflated row, so no state is carried between rows.
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_comment, null);
            head_pic = view.findViewById(R.id.head_pic);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_like2_count = view.findViewById(R.id.tv_like2_count);
            tv_reply_content = view.findViewById(R.id.tv_reply_content);
            tv_tag = view.findViewById(R.id.tv_tag);
            llReply = view.findViewById(R.id.ll_reply);

            GlideImageLoader.displayImage(context, item.getHead_pic(), head_pic);
            tv_user_name.setText(item.getUser_name());
            tv_content.setText(item.getContent());
            tv_reply_content.setText(item.getReply_content());
            tv_like_count.setText(item.getLike_count() + "");
            // The tag holds the row's index in list.
            tv_like_count.setTag(i);
            tv_like2_count.setText(item.getLike2_count() + "");

            tv_like_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeClick(item.getComment_id());
                    }
                }
            });

            llReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReply(item.getComment_id(), item.getReply_content());
                    }
                }
            });

            // The reply tag and text are hidden only when there is no reply; otherwise the fresh
            // row keeps the layout's own visibility.
            if (TextUtils.isEmpty(item.getReply_content())) {
                tv_tag.setVisibility(View.GONE);
                tv_reply_content.setVisibility(View.GONE);
            }

            head_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra("user_id", item.getUser_id()));
                }
            });

            // Adds to the container field, not the local row, which shadows the name view.
            this.view.addView(view);

        }
    }

    onLikeClickListener listener;

    public void setOnLikeClick(onLikeClickListener listener) {
        this.listener = listener;
    }

    /**
     * onLikeClick gets the comment id; onReply gets the comment id and its current reply text,
     * which may be empty.
     */
    public interface onLikeClickListener {
        void onLikeClick(int comment_id);

        void onReply(int comment_id, String reply_content);
    }
}
