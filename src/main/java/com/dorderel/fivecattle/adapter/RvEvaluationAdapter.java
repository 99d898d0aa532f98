/*
 * Binds one EvaluationBean review per row: name, time, star score, texts, tags and avatar. The
 * comma-separated pics string drives a NineGridTestLayout. Its height becomes 95dp when there are
 * pictures and 0 when there are none. Tapping a picture opens ImagePreviewActivity with the row
 * and image positions.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.EvaluationBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RvEvaluationAdapter extends BaseQuickAdapter<EvaluationBean.DataBean.ListEvaluateBean, BaseViewHolder> {

    public RvEvaluationAdapter(int layoutResId, List<EvaluationBean.DataBean.ListEvaluateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluationBean.DataBean.ListEvaluateBean listEvaluateBean) {

        baseViewHolder.setText(R.id.tv_name, listEvaluateBean.getUser_name());
        baseViewHolder.setText(R.id.tv_date, listEvaluateBean.getAdd_time());
        RatingBar ratingBar = baseViewHolder.getView(R.id.rating_bar);
        ratingBar.setStar(listEvaluateBean.getScore());

        baseViewHolder.setText(R.id.tv_evaluation, listEvaluateBean.getEvaluate());
        baseViewHolder.setText(R.id.tv_content, listEvaluateBean.getContent());
        String pics = listEvaluateBean.getPics();
        NineGridTestLayout nineGridTestLayout = baseViewHolder.getView(R.id.nine_test_layout);
        // The cast requires the grid's parent to be a ConstraintLayout. The same params object is
        // edited in both branches and set back below.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nineGridTestLayout.getLayoutParams();
        if (!TextUtils.isEmpty(pics)) {
            // The height is the same 95dp for any number of pictures.
            layoutParams.height = DensityUtil.dip2px(mContext, 95.0f);
            String[] split = pics.split(",");
            // Splitting "a.jpg,b.jpg" gives two URLs. A trailing comma adds no empty entry,
            // because String.split drops trailing empty strings.
            List<String> dataList = new ArrayList<>(Arrays.asList(split));
            nineGridTestLayout.setItemPosition(baseViewHolder.getLayoutPosition());
            nineGridTestLayout.setIsShowAll(false); // 是否显示所有图片
            nineGridTestLayout.setSpacing(10.0f);
            nineGridTestLayout.setUrlList(dataList);
            nineGridTestLayout.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    // The cast needs the list handed back by the grid to be an ArrayList, or it
                    // throws ClassCastException.
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                    intent.putExtra("start_item_position", itemPosition);
                    intent.putExtra("start_item_image_position", imagePosition);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // A zero height hides the grid without changing its visibility, for rows whose pics is
            // null or empty.
            layoutParams.height = 0;
        }
        // Reassigning the params makes the new height take effect on the recycled view.
        nineGridTestLayout.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(listEvaluateBean.getTags())) {
            baseViewHolder.setVisible(R.id.tv_tag, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_tag, true);
            // Commas between tags become four spaces, e.g. "fast,clean" shows as "fast    clean".
            baseViewHolder.setText(R.id.tv_tag, listEvaluateBean.getTags().replaceAll(",", "    "));
        }
        // Unlike the avatar in QuestionLikeAdapter, this value goes to the loader as is, with no
        // base URL prefix.
        GlideImageLoader.displayImage(mContext, listEvaluateBean.getHead_pic(), (ZQImageViewRoundOval) baseViewHolder.getView(R.id.head_pic));

    }
}
