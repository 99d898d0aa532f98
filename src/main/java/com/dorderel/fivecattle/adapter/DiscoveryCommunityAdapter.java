/*
 * Feeds an AdapterView with community notifications, one CommunityBean per row. A row reuses a
 * recycled view and the ViewHolder stored as that view's tag. It then fills in avatar, name, time,
 * picture, other name and content, and picks an action label from the bean's category and type.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.CommunityBean;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class DiscoveryCommunityAdapter extends BaseAdapter {
	private Context context;
	private List<CommunityBean> data;

	public DiscoveryCommunityAdapter(Context context, List<CommunityBean> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * Swaps the list reference and asks the attached view to redraw.
	 */
	public void setData(List<CommunityBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// data must not be null here, since the constructor and setData store it exactly as given.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so it does not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh view gets a holder that is bound once and stored as its tag. A recycled view
		// hands back that same holder, so views are not looked up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery_community, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CommunityBean bean = data.get(position);
		GlideImageLoader.displayImage(context, bean.getHead_pic(), holder.ivHeadPic);
		holder.tvUserName.setText(bean.getUser_name());
		holder.tvAddTime.setText(bean.getAdd_time());
		GlideImageLoader.displayImage(context, bean.getPics(), holder.ivPics);
		holder.tvOtherName.setText(bean.getOther_name());
		holder.tvContent.setText(bean.getContent());
		// Category selects the action: 1 comment, 2 reply, 3 like, 4 answer. For 1 and 3, type 1
		// means a post and any other type means a question.
		switch (bean.getCategory()) {
			case 1:
				holder.tvCategory.setText(bean.getType() == 1 ? "评论了你的说说" : "评论了你的问题");
				break;
			case 2:
				holder.tvCategory.setText("回复了你");
				break;
			case 3:
				holder.tvCategory.setText(bean.getType() == 1 ? "点赞了你的说说" : "点赞了你的问题");
				break;
			case 4:
				holder.tvCategory.setText("回答了你的问题");
				break;
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_head_pic)
		ZQImageViewRoundOval ivHeadPic;
		@BindView(R.id.tv_user_name)
		TextView tvUserName;
		@BindView(R.id.tv_add_time)
		TextView tvAddTime;
		@BindView(R.id.tv_category)
		TextView tvCategory;
		@BindView(R.id.iv_pics)
		ImageView ivPics;
		@BindView(R.id.tv_other_name)
		TextView tvOtherName;
		@BindView(R.id.tv_content)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
