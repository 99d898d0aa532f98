/*
 * Feeds store-evaluation rows to a ListView. getView inflates a row or reuses one, keeps its views
 * in a ViewHolder stored in the row's tag, and fills the avatar, score, name, time, content and
 * evaluate text from the bean at that position. The comma-separated pics string becomes a list of
 * absolute URLs for the nine-grid. Tapping an image opens ImagePreviewActivity with the whole list
 * and the tapped indices. The list is held by reference and replaced through setData.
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
import com.dorderel.fivecattle.bean.StoreEvaluationBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MoreEvaluateAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is held by reference, not copied. It must be non-null, because getCount calls
     * size() on it. An empty list shows no rows.
     */
    private List<StoreEvaluationBean> data ;

    public MoreEvaluateAdapter(Context context, List<StoreEvaluationBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<StoreEvaluationBean> data) {
        this.data = data;
        // Makes the ListView ask getCount and getView again, so rows are rebuilt from the new
        // list.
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
        // Ids are positions, so they identify a slot rather than a bean and change meaning after
        // setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the views are bound only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evalution, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StoreEvaluationBean bean = data.get(position);
        // pics is a comma-separated list of relative image paths
        List<String> imageList = new ArrayList();
        // Example: pics "a.jpg,b.jpg" gives [BASE_URL+"a.jpg", BASE_URL+"b.jpg"], and "a.jpg"
        // gives one entry. Null or "" leaves the list empty. String.split drops trailing empty
        // parts, so "a.jpg," also gives one entry.
        if (bean.getPics()!=null&&!TextUtils.isEmpty(bean.getPics())){
            if (bean.getPics().contains(",")) {
                String[] strings = bean.getPics().split(",");
                for (int i = 0; i < strings.length; i++) {
                    imageList.add(HttpUrl.BASE_URL + strings[i]);
                }
            }else{
                imageList.add(HttpUrl.BASE_URL + bean.getPics());
            }
        }
        // The row position handed to the grid here is expected back as itemPosition in the click
        // callback.
        holder.nineGridTestLayout.setItemPosition(position);
        holder.nineGridTestLayout.setIsShowAll(false);
        holder.nineGridTestLayout.setSpacing(10F);

        // A new list is set on every bind, so a reused row never shows the previous item's images.
        holder.nineGridTestLayout.setUrlList(imageList);
        // The listener is replaced on every bind. It builds the preview intent only from the
        // callback's arguments, and the cast needs urlList to be an ArrayList.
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
        GlideImageLoader.displayImage(context, bean.getHead_pic(), holder.headPic);
        // The score is passed as it comes from the bean.
        holder.ratingBar.setStar(bean.getScore());
        holder.userName.setText(bean.getUser_name());
        holder.addTime.setText(bean.getAdd_time());
        holder.evaluateContent.setText(bean.getContent());
        holder.tvEvealuate.setText(bean.getEvaluate());
        // This runs on every bind, so each row's rating bar is left non-clickable whatever state
        // it had before reuse.
        holder.ratingBar.setClickable(false);
        return convertView;
    }
    /**
     * The views of one inflated row. ButterKnife.bind fills them using the matching ViewBinding
     * class, and that class's ids must exist in item_evalution.
     */
    public class ViewHolder {

        @BindView(R.id.tv_evealuate)
        TextView tvEvealuate;
        @BindView(R.id.nineTestlayout)
        NineGridTestLayout nineGridTestLayout;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.head_pic)
        ZQImageViewRoundOval headPic;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.add_time)
        TextView addTime;
        @BindView(R.id.evaluate_content)
        TextView evaluateContent;



        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
