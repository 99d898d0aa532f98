/*
 * Shows the answers to a question as list rows: avatar, name, text, an optional picture grid,
 * time, counts and a more button. getView recycles rows through a ViewHolder kept in the view tag
 * and sets each visibility in both branches, so a reused row keeps none of its old state. Avatar
 * paths that already hold an http or https scheme are used as they are, other avatar paths get
 * HttpUrl.IMGET_BASE_URL in front, and picture paths get HttpUrl.BASE_URL. Taps on the avatar open
 * the user's personal center, picture taps open ImagePreviewActivity, and the more button reports
 * to one onAnswerMoreListener.
 */
package com.dorderel.fivecattle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.bean.QuestionInfoBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :问答的回答适配器
 */
public class AnswerAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getView read it directly, so it must not be null.
     */
    private List<QuestionInfoBean.ListAnswerBean> data;
    private Activity context;
    /**
     * When true each row shows its like, comment and browse counts; when false that block is
     * hidden.
     */
    private boolean isShowAll;
    onAnswerMoreListener listener;

    public AnswerAdapter(Activity context, List<QuestionInfoBean.ListAnswerBean> data, boolean isShowAll) {
        this.data = data;
        this.context = context;
        this.isShowAll = isShowAll;
    }

    /**
     * Swaps both the list and the count-display flag, then redraws all rows.
     */
    public void setData(List<QuestionInfoBean.ListAnswerBean> data, boolean isShowAll) {
        this.data = data;
        this.isShowAll = isShowAll;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a new row only when the list view has none to recycle, and stores the holder in
        // its tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final QuestionInfoBean.ListAnswerBean item = data.get(position);
        if (item != null && !item.equals("")) {
            String head_pic = item.getHead_pic();
            // An empty avatar path clears the image view, so a reused row shows no other user's avatar.
            if (head_pic == null || head_pic.equals("")) {
                Glide.with(context).clear(holder.ivHeadPic);
            } else if (item.getHead_pic().contains("http://") || item.getHead_pic().contains("https://")) {
                //是网络图片
                GlideImageLoader.displayImage(context, item.getHead_pic(), holder.ivHeadPic);
            } else {
                //是相对路径，拼接图片服务器地址
                GlideImageLoader.displayImage(context, HttpUrl.IMGET_BASE_URL + item.getHead_pic(), holder.ivHeadPic);
            }

            holder.tvUserName.setText(item.getUser_name());

            holder.tvContent.setText(item.getContent());

            // The picture area is shown only for a non-empty pics string; the grid below is still
            // fed, with an empty list when pics is empty.
            if (!TextUtils.isEmpty(item.getPics())) {
                holder.llImage.setVisibility(View.VISIBLE);
            } else {
                holder.llImage.setVisibility(View.GONE);
            }

            // Splits the comma-separated pics string into full URLs, e.g. "a.jpg,b.jpg" gives
            // BASE_URL+"a.jpg" and BASE_URL+"b.jpg"; a single path with no comma gives one URL.
            List<String> datas = new ArrayList<>();
            if (item.getPics() != null && !TextUtils.isEmpty(item.getPics())) {
                if (item.getPics().contains(",")) {
                    String[] s = item.getPics().split(",");
                    for (int j = 0; j < s.length; j++) {
                        datas.add(HttpUrl.BASE_URL + s[j]);
                    }
                } else {
                    datas.add(HttpUrl.BASE_URL + item.getPics());
                }
            }


            // Each row passes item position 0 and turns the grid's show-all flag off, whatever the
            // adapter's own isShowAll is.
            holder.nineGridTestLayout.setItemPosition(0);
            holder.nineGridTestLayout.setIsShowAll(false);
            holder.nineGridTestLayout.setSpacing(10.0f);
            holder.nineGridTestLayout.setUrlList(datas);
            holder.nineGridTestLayout.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int itemPosition, int position, String thumbnailUrl, List<String> urlList, ImageView thumbnailsImageView) {
                    // The cast requires the grid to hand back an ArrayList, which
                    // putStringArrayListExtra needs; any other List type would throw
                    // ClassCastException.
                    ArrayList<String> imageList = (ArrayList<String>) urlList;
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("imageList", imageList);
                    intent.putExtra("start_item_position", itemPosition);//局部位置
                    intent.putExtra("start_item_image_position", position);//具体图片的位置
                    context.startActivity(intent);
                }
            });

            holder.tvAddTime.setText(DataFormat.formatDate(item.getAdd_time()));
            // Each count is the number followed by a fixed label, e.g. a like count of 12 becomes
            // 12 followed by the recommend label.
            holder.tvLikeCount.setText(item.getLike_count() + "推荐");
            holder.tvCommentCount.setText(item.getComment_count() + "评论");
            holder.tvBrowseCount.setText(item.getBrowse_count() + "浏览");
            // Every row but the last shows its divider; with 3 answers only position 2 hides it,
            // the reverse of AllCategoriesAdapter.
            if (position + 1 == data.size()) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }

            if (isShowAll) {
                holder.llCount.setVisibility(View.VISIBLE);
            } else {
                holder.llCount.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind and capture this row's item, so a recycled row
            // opens the user it now shows.
            holder.ivHeadPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra("user_id", item.getUser_id()));
                }
            });

            // Passes the answer id and the author's user name; nothing happens until
            // setOnAnswerMoreListener has been called.
            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMore(item.getAnswer_id(), item.getUser_name());
                    }
                }
            });

            return convertView;
        }
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head_pic)
        ZQImageViewRoundOval ivHeadPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.nineTestlayout)
        NineGridTestLayout nineGridTestLayout;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_image)
        LinearLayout llImage;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnAnswerMoreListener(onAnswerMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the answer id and its author's name when a row's more button is tapped.
     */
    public interface onAnswerMoreListener {
        void onMore(int answer_id, String nickName);
    }
}
