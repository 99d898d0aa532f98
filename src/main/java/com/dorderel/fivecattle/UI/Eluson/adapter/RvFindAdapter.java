/*
 * Binds article feed rows: author avatar and name, category, content, a picture grid, date,
 * comment and like counts, and either a follow button or a read count depending on mType. The
 * user's actions are not handled here. They go to the onMoreListener set through
 * setOnMoreListener, with the article or user id and the row's layout position read at tap time.
 * Like and comment need a logged-in user, meaning a non-zero UserInfo id; otherwise a toast is
 * shown and the login screen opens. Tapping a picture opens the image preview, and tapping the
 * avatar opens the author's personal center.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.ArticleBean;
import com.dorderel.fivecattle.UI.Eluson.view.WrapContentGridView;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RvFindAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    /**
     * Chooses the row variant. 1 shows the follow button, 2 shows neither the follow button nor
     * the read count, and any other value shows the read count.
     */
    private int mType;

    onMoreListener listener;

    public RvFindAdapter(int layoutResId, List<ArticleBean> data) {
        super(layoutResId, data);

    }

    /**
     * Rebinds every visible row, because mType changes what each row shows.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        GlideImageLoader.displayImage(mContext,
                item.getHead_pic(),
                (QMUIRadiusImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_desc, item.getCategory_name());
        QMUIRoundButton rb_follow = helper.getView(R.id.rb_follow);
        if (mType == 1) {
            rb_follow.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_read_count, false);
            // Reuses the button's own rounded background and restyles it. Both branches set the
            // text, colour, stroke and fill, so a recycled row does not keep the other state's
            // look.
            QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) rb_follow.getBackground();
            // 0 means not followed: accent fill with no stroke. Any other value shows the followed
            // style, a 1dp black stroke on the primary fill.
            if (item.getIs_subscribe() == 0) {
                rb_follow.setText(mContext.getResources().getString(R.string.add_follow));
                rb_follow.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                background.setStroke(0, ContextCompat.getColor(mContext, R.color.transparent));
                background.setBgData(ContextCompat.getColorStateList(mContext, R.color.colorAccent));
                rb_follow.setBackground(background);
            } else {
                rb_follow.setText(mContext.getResources().getString(R.string.followed));
                rb_follow.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                background.setStroke(QMUIDisplayHelper.dp2px(mContext, 1), ContextCompat.getColor(mContext, R.color.black));
                background.setBgData(ContextCompat.getColorStateList(mContext, R.color.colorPrimary));
                rb_follow.setBackground(background);
            }


        } else {
            rb_follow.setVisibility(View.GONE);
            if (mType == 2) {
                helper.setGone(R.id.tv_read_count, false);
            } else {
                // The read count takes two lines, the count first and a fixed word below it, so
                // 120 shows "120" on top.
                helper.setGone(R.id.tv_read_count, true);
                helper.setText(R.id.tv_read_count, item.getBrowse_count() + "\n阅读");

            }
        }
        helper.setText(R.id.tv_content, item.getContent());


        WrapContentGridView gvPic = helper.getView(R.id.gv_pic);
        // pics is a comma-separated list of image addresses. Empty gives an empty grid, a single
        // entry with no comma gives one image, and "a.jpg,b.jpg" splits into two entries.
        String pics = item.getPics();
        ArrayList<String> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(pics)) {
        } else {
            if (!pics.contains(",")) {
                arrayList.add(pics);
            } else {
                arrayList = new ArrayList<>(Arrays.asList(pics.split(",")));
                gvPic.setAdapter(new GvImageAdapter(mContext, arrayList));
            }


        }
        // The preview receives the full image list of the adapter on the grid at tap time, this
        // row's position and the index of the tapped image.
        gvPic.setOnItemClickListener((parent, view, position1, id) -> {
            GvImageAdapter imgage = (GvImageAdapter) parent.getAdapter();
            Intent intent = new Intent(mContext, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("imageList", imgage.getData());
            intent.putExtra("start_item_position", helper.getLayoutPosition());
            intent.putExtra("start_item_image_position", position1);
            mContext.startActivity(intent);
        });
        // This adapter is set on every bind, so a recycled row drops the previous article's
        // pictures and an empty list clears the grid.
        gvPic.setAdapter(new GvImageAdapter(mContext, arrayList));

        helper.setText(R.id.tv_date, item.getAdd_time());
        helper.setText(R.id.pl_tv, String.valueOf(item.getComment_count()));
        TextView dz_tv = helper.getView(R.id.dz_tv);
        ImageView mLikeIv = helper.getView(R.id.like_img);

        dz_tv.setText(String.valueOf(item.getLike_count()));
        // is_like 0 shows the unliked icon; any other value shows the liked one.
        if (item.getIs_like() == 0) {
            mLikeIv.setImageResource(R.mipmap.icon_unlike);
        } else {
            mLikeIv.setImageResource(R.mipmap.icon_like);
        }

        helper.getView(R.id.tv_like).setOnClickListener(v -> {
            // A user id of 0 counts as logged out.
            if (UserInfo.getUserId() == 0) {
                ToastUtils.show("尚未登录，请登录");
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (listener != null) {
                    listener.like(item.getArticle_id(), helper.getLayoutPosition());
                }
            }
        });
        // The more button needs no login and also passes the author name.
        helper.getView(R.id.iv_more).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMore(helper.getLayoutPosition(), item.getArticle_id(), item.getUser_name());
            }
        });
        helper.getView(R.id.tv_comment).setOnClickListener(v -> {
            if (UserInfo.getUserId() == 0) {
                ToastUtils.show("尚未登录，请登录");
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (listener != null) {
                    listener.comment(item.getArticle_id(), helper.getLayoutPosition());
                }
            }
        });
        rb_follow.setOnClickListener(v -> {
            // The follow state is read from the item when tapped. Once the caller updates the item
            // and rebinds, the next tap goes the other way.
            if (item.getIs_subscribe() == 0) {
                if (listener != null) {
                    listener.insertSubscribe(item.getUser_id(), helper.getLayoutPosition());
                }
            } else {
                if (listener != null) {
                    listener.deleteSubscribe(item.getUser_id(), helper.getLayoutPosition());
                }
            }
        });
        // Opens the author's personal center with the author's user id as an extra; no login is
        // needed.
        helper.getView(R.id.iv_avatar).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, PersonalCenterActivity.class)
                    .putExtra("user_id",item.getUser_id()));
        });

    }

    /**
     * Callbacks for row actions. The argument order differs: onMore takes the position first, and
     * the others take the id first.
     */
    public interface onMoreListener {
        void onMore(int pos, int articleID, String name);

        void like(int articleID, int pos);

        void comment(int articleID, int pos);

        void insertSubscribe(int userId, int pos);

        void deleteSubscribe(int userId, int pos);
    }

    public void setOnMoreListener(RvFindAdapter.onMoreListener listener) {
        this.listener = listener;
    }

}
