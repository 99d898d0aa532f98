/*
 * Shows the user's articles in a ListView. getView reuses rows through a ViewHolder kept in the
 * row tag, and fills the content, avatar, user name, time and a browse-count label from the
 * FindGoodsBean at that position. The pics string is split into absolute URLs for the nine-grid.
 * Tapping a picture opens ImagePreviewActivity, and tapping the avatar opens
 * PersonalCenterActivity for that article's user. The adapter holds the list by reference, and
 * setData swaps it and refreshes the rows.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyArticleAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is not copied and must be non-null, since getCount reads its size. An empty list
     * gives no rows.
     */
    private List<FindGoodsBean> data;

    public MyArticleAdapter(Context context, List<FindGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<FindGoodsBean> data) {
        this.data = data;
        // Makes the ListView request rows again for the new list.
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
        // The id equals the position, so it does not stay with an article after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView inflates a new row. A reused row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_article, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FindGoodsBean item = data.get(position);
        holder.tvContent.setText(item.getContent());
        GlideImageLoader.displayImage(context,item.getHead_pic(),holder.headPic);
        holder.tvUserName.setText(item.getUser_name());
        holder.tvAddTime.setText(item.getAdd_time());
        // The count is concatenated with a fixed suffix, so a count of 12 shows "12人看过".
        holder.tvBrowseCount.setText(item.getBrowse_count()+"人看过");
        // pics is a comma-separated list of relative image paths
        List<String> imageList = new ArrayList();
        // Example: "x.png,y.png" gives two URLs, each prefixed with BASE_URL. A value with no
        // comma gives one URL, and null or empty gives none.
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

        // The list is rebuilt on every bind, so recycled rows do not keep stale images.
        holder.nineGridTestLayout.setUrlList(imageList);
        // The preview intent carries the full URL list plus the item and image indices from the
        // callback. The cast needs the grid to pass an ArrayList.
        holder.nineGridTestLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imagePosition);
                context.startActivity(intent);
            }
        });
        // The listener is reset on every bind, so it captures the current item. Without that, a
        // recycled row would open the previous article's user.
        holder.headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra("user_id",item.getUser_id()));
            }
        });
        return convertView;
    }

    /**
     * The cached views of one row. Each id must be present in item_my_article, or binding throws.
     */
    public class ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.head_pic)
        ZQImageViewRoundOval headPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.nineTestlayout)
        NineGridTestLayout nineGridTestLayout;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
