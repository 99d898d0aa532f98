/*
 * Binds article records to rows of author, time, text, view count and a picture grid, and passes
 * deletions and row taps to OnDeleteShareListener with the position and article_id. userId, fixed
 * at construction, is compared with UserInfo.getUserId() on every bind to show or hide the delete
 * button. Picture taps bypass the listener and start ImagePreviewActivity directly with the grid's
 * URLs and the tapped positions. setData swaps the list and redraws; a null list gives no rows.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles ("说说") of one profile. The delete button shows only on the logged-in user's own
 * profile; a tap on a row opens the article.
 */
public class ShareAdapter extends BaseAdapter {

    private Context context;
    private List<FindGoodsBean> data;
    private int userId;
    private OnDeleteShareListener listener;

    public interface OnDeleteShareListener {
        void onDeleteShare(int position, int article_id);

        void onItemClick(int position, int article_id);
    }

    /**
     * @param userId the owner of the profile shown
     */
    public ShareAdapter(Context context, List<FindGoodsBean> data, int userId) {
        this.context = context;
        this.data = data;
        this.userId = userId;
    }

    public void setData(List<FindGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnDeleteSubscribe(OnDeleteShareListener listener) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_article, parent, false);
        }
        // item and position are captured by the click handlers below, so they report the record
        // this row was last bound to.
        final FindGoodsBean item = data.get(position);
        ImageView headPic = convertView.findViewById(R.id.iv_share_head_pic);
        GlideImageLoader.displayImage(context, item.getHead_pic(), headPic);
        ((TextView) convertView.findViewById(R.id.tv_share_user_name)).setText(item.getUser_name());
        ((TextView) convertView.findViewById(R.id.tv_share_add_time)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tv_share_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_share_browse_count)).setText(item.getBrowse_count() + "人看过");
        NineGridTestLayout nineGrid = convertView.findViewById(R.id.share_nine_grid);
        // The row position goes to the grid, which hands it back to the preview callback as
        // itemPosition.
        nineGrid.setItemPosition(position);
        nineGrid.setIsShowAll(false);
        nineGrid.setSpacing(10F);
        // The grid gets the URL list that FindFragmentAdapter.picUrls builds from the record's
        // pics.
        nineGrid.setUrlList(FindFragmentAdapter.picUrls(item.getPics()));
        nineGrid.setListener((itemPosition, imagePosition, url, urlList, imageView) -> {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            // urlList is copied into a new ArrayList because putStringArrayListExtra accepts only
            // an ArrayList, whatever list type the grid passes.
            intent.putStringArrayListExtra("imageList", new ArrayList<>(urlList));
            intent.putExtra("start_item_position", itemPosition);
            intent.putExtra("start_item_image_position", imagePosition);
            context.startActivity(intent);
        });
        TextView tvDelete = convertView.findViewById(R.id.tv_share_delete);
        // Visible only when the profile owner is the logged-in user, e.g. userId 12 with
        // getUserId() 12 shows it and any other id hides it; it is set on every bind because rows
        // are reused across records.
        tvDelete.setVisibility(userId == UserInfo.getUserId() ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                // Both the row index and the article id are passed, so the host has the position
                // in its list and the id of the article.
                listener.onDeleteShare(position, item.getArticle_id());
            }
        });
        // A tap anywhere on the row lands here, except on the delete button, which has its own
        // click listener and handles the tap itself.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item.getArticle_id());
            }
        });
        return convertView;
    }
}
