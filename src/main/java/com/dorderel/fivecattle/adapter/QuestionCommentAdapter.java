/*
 * Shows a list of ArticleCommentBean comments, each with the commenter, content, two counts, a
 * date and an optional reply block. getView reuses the holder in the row's tag, fills the row and
 * wires like, reply and avatar clicks. Like and reply go to the single onLikeClickListener, while
 * the avatar opens the profile directly. replyName is the same label for every row's reply block,
 * and type 1 hides the like count.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.bean.ArticleCommentBean;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class QuestionCommentAdapter extends BaseAdapter {

    public Context context;
    public List<ArticleCommentBean> data;
    /**
     * This prefix appears before every reply, followed by a full-width colon. It is fixed at
     * construction.
     */
    private String replyName;
    /**
     * When this is 1, getView hides the like count view.
     */
    private int type = 0;

    public QuestionCommentAdapter(Context context, List<ArticleCommentBean> data, String replyName, int type) {
        this.context = context;
        this.data = data;
        this.replyName = replyName;
        this.type = type;
    }

    /**
     * Keeps the given list reference and refreshes the list view.
     */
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A newly inflated row gets a fresh holder stored in its tag, and recycled rows read it
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ArticleCommentBean item = data.get(position);

        GlideImageLoader.displayImage(context, item.getHead_pic(), viewHolder.headPic);
        viewHolder.tvUserName.setText(item.getUser_name());
        viewHolder.tvContent.setText(item.getContent());
        viewHolder.tvReplyContent.setText(item.getReply_content());
        viewHolder.tvLikeCount.setText(item.getLike_count() + "");
        // The like view is tagged with its row position on every bind, so a recycled view always
        // carries the current position.
        viewHolder.tvLikeCount.setTag(position);
        viewHolder.tvLike2Count.setText(item.getLike2_count() + "");
        viewHolder.tvAddtime.setText(DataFormat.formatDate(item.getAdd_time()));
        viewHolder.tvReplyName.setText(replyName + "：");

        viewHolder.tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the comment id rather than the row position.
                    listener.onLikeClick(item.getComment_id());
                }
            }
        });
        viewHolder.llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The handler receives the comment's current reply text together with its
                    // author and content.
                    listener.onReply(item.getComment_id(), item.getReply_content(), item.getUser_name(), item.getContent());
                }

            }
        });
        // The reply block shows only when reply_content has text, and null counts as empty. Both
        // branches set visibility because rows are recycled.
        if (TextUtils.isEmpty(item.getReply_content())){
            viewHolder.llReplyContent.setVisibility(View.GONE);
        }else {
            viewHolder.llReplyContent.setVisibility(View.VISIBLE);
        }
        // type is fixed per adapter, so every row of a type 1 list hides its like count.
        if (type == 1){
            viewHolder.tvLikeCount.setVisibility(View.GONE);
        }
        viewHolder.headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra("user_id", item.getUser_id()));
            }
        });
        return convertView;
    }

    /**
     * Holds the views of one comment row, filled by ButterKnife.bind from the annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.head_pic)
        ZQImageViewRoundOval headPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply_name)
        TextView tvReplyName;
        @BindView(R.id.tv_like2_count)
        TextView tvLike2Count;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.ll_reply_content)
        LinearLayout llReplyContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onLikeClickListener {
        void onLikeClick(int comment_id);

        void onReply(int comment_id, String reply_content, String user_name, String content);
    }

    /**
     * There is a single listener, and handlers check it at click time, so like and reply clicks
     * before setOnLikeClick are ignored.
     */
    onLikeClickListener listener;

    public void setOnLikeClick(onLikeClickListener listener) {
        this.listener = listener;
    }
}
