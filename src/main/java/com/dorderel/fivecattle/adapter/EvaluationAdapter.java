/*
 * Builds evaluation rows directly into a LinearLayout instead of through an adapter view.
 * setAdapter inflates item_evalution once per StoreEvaluationBean. It turns each bean's
 * comma-separated picture paths into full URLs under HttpUrl.BASE_URL for a nine-grid, fills in
 * rating, avatar, name, time and texts, and appends the row. Tapping a grid picture starts
 * ImagePreviewActivity with the whole URL list.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class EvaluationAdapter {
	private Context context;
	/**
	 * Container that receives every inflated row.
	 */
	private LinearLayout view;

	/**
	 * These widget fields are reassigned to the current row on each loop pass, so after setAdapter
	 * they point at the last row added.
	 */
	private RatingBar ratingBar;
	private ZQImageViewRoundOval headPic;
	private TextView userName;
	private TextView addTime;
	private TextView evaluateContent;
	private NineGridTestLayout nineGridTestLayout;
	private TextView tvEvealuate;

	public EvaluationAdapter(Context context, LinearLayout linearLayout) {
		this.context = context;
		this.view = linearLayout;
	}

	public void setAdapter(int num, List<StoreEvaluationBean> list) {
		// num 1 clears the existing rows first. Any other value appends the new rows after those
		// already shown.
		if (num == 1) {
			view.removeAllViews();
		}
		for (int i = 0; i < list.size(); i++) {
			View view = LayoutInflater.from(this.context).inflate(R.layout.item_evalution, null);
			List<String> imageList = new ArrayList<>();
			if (list.get(i).getPics() != null && !TextUtils.isEmpty(list.get(i).getPics())) {
				// Example: pics "a.jpg,b.jpg" gives two URLs, BASE_URL+"a.jpg" and
				// BASE_URL+"b.jpg", while a single path without commas gives one. Null or empty
				// pics leave the list empty.
				if (list.get(i).getPics().contains(",")) {
					String[] cc = list.get(i).getPics().split(",");
					for (int j = 0; j < cc.length; j++) {
						imageList.add(HttpUrl.BASE_URL + cc[j]);
					}
				} else {
					imageList.add(HttpUrl.BASE_URL + list.get(i).getPics());
				}
			}
			ratingBar = view.findViewById(R.id.ratingBar);
			headPic = view.findViewById(R.id.head_pic);
			userName = view.findViewById(R.id.user_name);
			addTime = view.findViewById(R.id.add_time);
			evaluateContent = view.findViewById(R.id.evaluate_content);
			nineGridTestLayout = view.findViewById(R.id.nineTestlayout);
			tvEvealuate = view.findViewById(R.id.tv_evealuate);
			// The position is the index within this call's list, so an appended batch starts again
			// at 0.
			nineGridTestLayout.setItemPosition(i);
			nineGridTestLayout.setIsShowAll(false);
			nineGridTestLayout.setSpacing(10f);
			nineGridTestLayout.setUrlList(imageList);
			nineGridTestLayout.setListener((new OnItemPictureClickListener() {
				@Override
				public void onItemPictureClick(int position, int itemPosition, String url, List<String> urlList, ImageView imageView) {
					Intent intent = new Intent(context, ImagePreviewActivity.class);
					// The cast holds only if the grid passes back an ArrayList. The other extras
					// carry the picture and row positions exactly as the grid reports them.
					intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
					intent.putExtra("start_item_position", position);
					intent.putExtra("start_item_image_position", itemPosition);
					context.startActivity(intent);
				}
			}));
			GlideImageLoader.displayImage(this.context, list.get(i).getHead_pic(), headPic);
			ratingBar.setStar(list.get(i).getScore());
			userName.setText(list.get(i).getUser_name());
			addTime.setText(list.get(i).getAdd_time());
			evaluateContent.setText(list.get(i).getContent());
			tvEvealuate.setText(list.get(i).getEvaluate());
			// Makes the rating display-only.
			ratingBar.setClickable(false);
			this.view.addView(view);
		}
	}
}
