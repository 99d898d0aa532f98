/*
 * Adapts a list of FindGoodsBean to article rows. getView fills a row from its bean and turns the
 * comma-separated pics string into absolute URLs with picUrls for the nine-image grid. Tapping a
 * picture opens ImagePreviewActivity. Tapping "more" passes the row's position, article id and
 * author name to the registered onMoreListener. setData swaps the whole list and redraws.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the article list: author, date, text, pictures, counts and a "more" button that hands
 * the row to onMoreListener (shield, report, follow, comment).
 */
public class FindFragmentAdapter extends BaseAdapter {

    private Context context;
    private List<FindGoodsBean> data;
    /**
     * Optional; a tap on "more" does nothing while it is null.
     */
    private onMoreListener listener;

    /**
     * Receives the row position along with the article id and author name, so the caller can act
     * on the article and refresh that row.
     */
    public interface onMoreListener {
        void onMore(int position, int article_id, String user_name);
    }

    public FindFragmentAdapter(Context context, List<FindGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The list is kept by reference, not copied. Null is allowed and shows no rows.
     */
    public void setData(List<FindGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnMoreListener(onMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows.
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
        // Recycled rows are reused as they are, and their views are looked up again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_article, parent, false);
        }
        final FindGoodsBean item = data.get(position);
        ImageView headPic = convertView.findViewById(R.id.iv_find_head_pic);
        GlideImageLoader.displayImage(context, item.getHead_pic(), headPic);
        ((TextView) convertView.findViewById(R.id.tv_find_user_name)).setText(item.getUser_name());
        ((TextView) convertView.findViewById(R.id.tv_find_add_time)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tv_find_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_find_counts)).setText(item.getBrowse_count() + "人看过  评论 "
                + item.getComment_count() + "  赞 " + item.getLike_count());
        NineGridTestLayout nineGrid = convertView.findViewById(R.id.find_nine_grid);
        // The row position travels through the grid's listener into the preview intent as
        // start_item_position.
        nineGrid.setItemPosition(position);
        nineGrid.setIsShowAll(false);
        nineGrid.setSpacing(10F);
        nineGrid.setUrlList(picUrls(item.getPics()));
        // The listener is set on every bind, so a recycled row previews its current pictures, not
        // those of the row it showed before.
        nineGrid.setListener((itemPosition, imagePosition, url, urlList, imageView) -> {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            // The URLs are copied into an ArrayList because putStringArrayListExtra accepts only
            // that type.
            intent.putStringArrayListExtra("imageList", new ArrayList<>(urlList));
            intent.putExtra("start_item_position", itemPosition);
            intent.putExtra("start_item_image_position", imagePosition);
            context.startActivity(intent);
        });
        // Rebinding replaces this listener, so position and item always belong to the row now
        // shown.
        convertView.findViewById(R.id.tv_find_more).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMore(position, item.getArticle_id(), item.getUser_name());
            }
        });
        return convertView;
    }

    /**
     * pics is a comma-separated list of relative paths; each becomes BASE_URL + path.
     */
    static List<String> picUrls(String pics) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)) {
            // For example, "a.jpg,,b.jpg" yields BASE_URL+"a.jpg" and BASE_URL+"b.jpg", with the
            // empty middle piece skipped. A piece starting with "http", which also covers https,
            // is kept unchanged. Null or empty pics gives an empty list.
            for (String pic : pics.split(",")) {
                if (!TextUtils.isEmpty(pic)) {
                    urls.add(pic.startsWith("http") ? pic : HttpUrl.BASE_URL + pic);
                }
            }
        }
        return urls;
    }
}
