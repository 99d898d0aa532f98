/*
 * Fills a list of question rows from ListQuestionBean items and reports row actions to one
 * registered OnDeleteListener. getView reuses the holder stored in each row's tag and writes the
 * text, counts and author avatar. It builds image URLs from the comma-separated pics string for
 * the nine-image grid and sets click handlers that capture the row position and question id.
 * Whether the current user wrote the post, together with type, decides the swipe menu and the more
 * button. Titles with a positive integral are rendered as HTML with an inline icon, using
 * mImageGetter and SizeLabel.
 */
package com.dorderel.fivecattle.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ListQuestionBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.SwipeMenuLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

public class QuestionAnswerAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the shown list; getCount and getItem read it directly, so it must not be null.
     */
    private List<ListQuestionBean> data;

    /**
     * Returns mDrawable for every img tag whatever its src, so any image in the title HTML shows
     * the same icon.
     */
    private Html.ImageGetter mImageGetter;

    /**
     * This icon is drawn inside titles, and its bounds are fixed once in the constructor.
     */
    private Drawable mDrawable;

    /**
     * When 1, rows never swipe open, not even the user's own posts.
     */
    private int type;

    public QuestionAnswerAdapter(Context context, List<ListQuestionBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
        mDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_reward_integral);
        // Html places an image using the drawable's own bounds, so they are set here to 15dp
        // square, converted to pixels for this screen.
        mDrawable.setBounds(0, 0, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
        mImageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return mDrawable;
            }
        };
    }

    /**
     * Keeps the caller's list reference instead of a copy and asks the list view to redraw.
     */
    public void setData(List<ListQuestionBean> data) {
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
        // The position doubles as the id, so ids follow list order rather than the question.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh inflation creates a holder. A recycled row carries its holder in the tag,
        // which is why the tag is set right after inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_answer, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ListQuestionBean item = data.get(position);

        GlideImageLoader.displayImage(context, item.getHead_pic(), viewHolder.ivHeadPic);
        viewHolder.tvUserName.setText(item.getUser_name());
        // value is parsed as HTML in both branches, so markup in a title is interpreted rather
        // than shown literally.
        String value = item.getTitle();
        // When integral is positive, the title gets two tabs, an img tag whose src the image
        // getter ignores, and then the number plus a fixed label in a gray font. The custom size
        // tag marks the text that SizeLabel sets to 12sp. For example, integral 5 appends the icon
        // and "5" with its label after the title.
        if (item.getIntegral() > 0) {
            value += "\t\t" + "<img src=\"2131558746\"/><font color='gray' size='" + DensityUtil.sp2px(context, 12) + "px'>" + "<size>\t" +
                    item.getIntegral() + "积分" + "</size>" + "</font>";
            CharSequence spanned = Html.fromHtml(value, mImageGetter, new SizeLabel());
            viewHolder.tvTitle.setText(spanned);
        } else {
            viewHolder.tvTitle.setText(Html.fromHtml(value));
        }
        viewHolder.tvContent.setText(item.getContent());
        viewHolder.tvAddTime.setText(DataFormat.getTimeFormatText(item.getAdd_time()));
        viewHolder.tvLikeCount.setText(item.getLike_count() + "推荐");
        viewHolder.tvCommentCount.setText(item.getComment_count() + "评论");
        viewHolder.tvBrowseCount.setText(item.getBrowse_count() + "浏览");
        viewHolder.tvTags.setText(TextUtils.isEmpty(item.getTags()) ? "其他" : item.getTags());

        // For example, pics "a.jpg,b.jpg" gives two URLs, each prefixed with BASE_URL. A single
        // name without commas gives one URL, and null or empty pics leaves the list empty, so the
        // grid gets no images.
        List<String> imageList = new ArrayList<>();
        if (item.getPics() != null && !TextUtils.isEmpty(item.getPics())) {
            if (item.getPics().contains(",")) {
                String[] split = item.getPics().split(",");
                for (int i = 0; i < split.length; i++) {
                    imageList.add(HttpUrl.BASE_URL + split[i]);
                }
            } else {
                imageList.add(HttpUrl.BASE_URL + item.getPics());
            }
        }

        // The author of a post gets no more button, and a swipe menu (delete) depending on type.
        // Other users' posts get the more button and no swipe menu.
        if (UserInfo.getUserId() == item.getUser_id()) {
            // Both branches set swipe and visibility, because a recycled row keeps whatever state
            // the previous item left.
            viewHolder.ivMore.setVisibility(View.GONE);
            viewHolder.swipeMenuLayout.setSwipeEnable(type != 1);
        } else {
            viewHolder.swipeMenuLayout.setSwipeEnable(false);
            viewHolder.ivMore.setVisibility(View.VISIBLE);
        }


        // The anonymous listeners below use the position and item captured at bind time. Binding
        // the recycled row again replaces them.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.deleteQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The menu is closed before notifying, so the row is not left open when the
                    // listener changes the list.
                    finalViewHolder.swipeMenuLayout.quickClose();
                    listener.onDelete(position, item.getQuestion_id());
                }
            }
        });

        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item.getQuestion_id());
                }
            }
        });

        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore(position, item.getQuestion_id(), item.getUser_name(), item.getTitle());
                }
            }
        });

        viewHolder.nineGridTestLayout.setItemPosition(position);
        viewHolder.nineGridTestLayout.setIsShowAll(false);//传进来的图片是否全部显示
        viewHolder.nineGridTestLayout.setSpacing(10);
        viewHolder.nineGridTestLayout.setUrlList(imageList);
        viewHolder.nineGridTestLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                // The preview gets the whole URL list plus the row and image positions to start
                // from. The shared-element transition casts context to Activity, so the adapter
                // must be built with an Activity.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imagePosition);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                        imageView, imageView.getTransitionName());
                context.startActivity(intent, options.toBundle());
            }

        });
        viewHolder.ivHeadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile with user_id as an extra. Unlike the other clicks,
                // this works with no listener set.
                context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra("user_id", item.getUser_id()));
            }
        });
        return convertView;
    }

    /**
     * Holds the row views bound by ButterKnife from the ids in its annotations. One holder lives
     * in each inflated row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head_pic)
        ZQImageViewRoundOval ivHeadPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.nineTestlayout)
        NineGridTestLayout nineGridTestLayout;
        @BindView(R.id.swipeMenu)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.delete_question)
        TextView deleteQuestion;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * These are the callbacks for row actions. Each one gets the row position and question id, and
     * onMore also gets the author name and the plain title without the integral markup.
     */
    public interface OnDeleteListener {
        void onDelete(int position, int question_id);

        void onItemClick(int position, int question_id);

        void onMore(int position, int question_id, String name, String title);
    }

    /**
     * There is a single listener, and each handler checks it for null at click time, so clicks
     * before setOnDeleteQuestion do nothing.
     */
    QuestionAnswerAdapter.OnDeleteListener listener;

    public void setOnDeleteQuestion(QuestionAnswerAdapter.OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Handles the custom size tag in titles. An opening tag records the current end of the text,
     * and the closing tag spans from there to the new end with a 12sp absolute size.
     */
    public class SizeLabel implements Html.TagHandler {
        /**
         * These are set at an opening size tag and read at the matching close. Each fromHtml call
         * gets a new SizeLabel, so no values carry over between rows.
         */
        private int startIndex = 0;
        private int stopIndex = 0;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Html passes only tags it does not handle itself to this handler, and any tag other
            // than size is ignored.
            if (tag.toLowerCase().equals("size")) {
                if (opening) {
                    startIndex = output.length();
                } else {
                    stopIndex = output.length();
                    // AbsoluteSizeSpan takes pixels here, from sp2px of 12. The exclusive flags
                    // keep text inserted at either edge out of the span.
                    output.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 12)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
