/*
 * Lists the current user's store comments in a ListView. getView reuses rows through a tagged
 * ViewHolder and fills the avatar, name, score, content, tags, store name and address. It shows
 * only the part of add_time before the first space, and turns the pics string into absolute URLs
 * for the nine-grid. Tapping an image opens ImagePreviewActivity with a shared-element transition
 * from the tapped view. Tapping the store block opens StoreActivity with that comment's store_id.
 */
package com.dorderel.fivecattle.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.bean.MyCommentBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept by reference and must be non-null, because getCount reads its size.
     */
    private List<MyCommentBean> data;

    public MyCommentAdapter(Context context, List<MyCommentBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<MyCommentBean> data) {
        this.data = data;
        // Makes the ListView request row counts and views again for the replaced list.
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
        // Ids are positions, so they stay unique only within the current list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated only when nothing is recycled. Otherwise the holder comes back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyCommentBean item = data.get(position);
        GlideImageLoader.displayImage(context,item.getHead_pic(),holder.headPic);
        holder.userName.setText(item.getUser_name());
        holder.ratingBar.setStar(item.getScore());
        // This runs on every bind, so every reused row ends up with a non-clickable rating bar.
        holder.ratingBar.setClickable(false);
        holder.evaluateContent.setText(item.getContent());
        holder.tags.setText(item.getTags());
        holder.storeName.setText(item.getStore_name());
        holder.storeAddress.setText(item.getStore_address());
        // show only the date part of the timestamp
        if (!TextUtils.isEmpty(item.getAdd_time())){
            String[] split = item.getAdd_time().split(" ");
            holder.mAddTime.setText(split[0]);
        }else{
            // The label is cleared explicitly because a recycled row may still hold the previous
            // comment's date.
            holder.mAddTime.setText("");
        }


        // pics is a comma-separated list of relative image paths
        List<String> imageList = new ArrayList();
        // Example: "p1,p2" gives [BASE_URL+"p1", BASE_URL+"p2"]. A single path gives one URL, and
        // null or empty leaves the grid list empty.
        if ( item.getPics()!=null&&!TextUtils.isEmpty(item.getPics())){
            if (item.getPics().contains(",")) {
                String[] strings = item.getPics().split(",");
                for (int i = 0; i < strings.length; i++) {
                    imageList.add(HttpUrl.BASE_URL + strings[i]);
                }
            }else{
                imageList.add(HttpUrl.BASE_URL + item.getPics());
            }
        }
        holder.nineGridTestLayout.setItemPosition(position);
        holder.nineGridTestLayout.setIsShowAll(false);
        holder.nineGridTestLayout.setSpacing(10F);

        // The list is rebuilt per bind, so a reused row never shows another comment's pictures.
        holder.nineGridTestLayout.setUrlList(imageList);
        // Each bind sets a new listener that builds the preview intent from the callback's
        // arguments. The cast requires urlList to be an ArrayList.
        holder.nineGridTestLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imagePosition);

                // This casts context to Activity, so the adapter must be built with an Activity.
                // The tapped view's transition name links it to the shared element in the preview
                // screen.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, imageView, imageView.getTransitionName());
                context.startActivity(intent, options.toBundle());
            }
        });
        // Reset on every bind, so the click captures the current comment and opens that comment's
        // store rather than one from a recycled row.
        holder.rlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, StoreActivity.class).putExtra("store_id",item.getStore_id()));
            }
        });
        return convertView;
    }
    /**
     * The cached views of one item_my_comment row. Every id listed here must exist in that layout,
     * or binding throws.
     */
    public class ViewHolder {

        @BindView(R.id.head_pic)
        ZQImageViewRoundOval headPic;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.evaluate_content)
        TextView evaluateContent;
        @BindView(R.id.tags)
        TextView tags;
        @BindView(R.id.nineTestlayout)
        NineGridTestLayout nineGridTestLayout;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_address)
        TextView storeAddress;
        @BindView(R.id.rl_store)
        RelativeLayout rlStore;
        @BindView(R.id.add_time)
        TextView mAddTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
