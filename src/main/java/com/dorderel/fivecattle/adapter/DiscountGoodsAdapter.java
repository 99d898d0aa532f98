/*
 * Shows discounted goods as a grouped list. Each DataBean is one group, with a header showing its
 * category and introduction, and its list_goods entries are the child rows. When a header binds,
 * the adapter posts that group's position on the default EventBus, unless click mode is on;
 * setIsClick and setGroupName control click mode together. Each child row shows price, stock and
 * monthly sales, and keeps a cart count on the item itself. Plus and minus taps change that count,
 * then report the goods id to the OnAddShoppingCartListener.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.bean.MessageWrap;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.dorderel.fivecattle.customize.groupedadapter.holder.BaseViewHolder;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscountGoodsAdapter extends GroupedRecyclerViewAdapter {
	private List<DiscountedGoodsBean.DataBean> mList;
	/**
	 * Group whose header binding ends click mode. It is read only while mIsClick is true.
	 */
	private int mGroupPos;
	/**
	 * When true, header binds stop posting positions to EventBus until the header of group
	 * mGroupPos is bound.
	 */
	private boolean mIsClick = false;
	private OnAddShoppingCartListener mListener;

	public DiscountGoodsAdapter(Context context,
						 List<DiscountedGoodsBean.DataBean> mList) {
		super(context);
		this.mList = mList;
	}

	/**
	 * Replaces the list reference and redraws every group and child.
	 */
	public void setData(List<DiscountedGoodsBean.DataBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public void setGroupName(int mGroupPos) {
		this.mGroupPos = mGroupPos;
	}

	public void setIsClick(boolean mIsClick) {
		this.mIsClick = mIsClick;
	}

	@Override
	public int getGroupCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list gives zero groups, so this is only asked about positions below
		// getGroupCount.
		return mList == null ? 0 : mList.get(groupPosition).getList_goods().size();
	}

	@Override
	public boolean hasHeader(int groupPosition) {
		return true;
	}

	@Override
	public boolean hasFooter(int i) {
		return false;
	}

	@Override
	public int getHeaderLayout(int viewType) {
		return R.layout.default_adapter_linkage_secondary_header;
	}

	@Override
	public int getFooterLayout(int viewType) {
		return 0;
	}

	@Override
	public int getChildLayout(int viewType) {
		return R.layout.item_new_discount_goods;
	}

	@Override
	public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
		holder.setText(R.id.secondary_header, mList.get(groupPosition).getCategory());
		holder.setText(R.id.secondary_header_desc, mList.get(groupPosition).getIntroduce());
		// Example: with mIsClick true and mGroupPos 3, binding headers 1 and 2 posts nothing.
		// Binding header 3 clears the flag, so later header binds post again.
		if (!mIsClick) {
			EventBus.getDefault().post(MessageWrap.getInstance(groupPosition));
		} else {
			if (mGroupPos == groupPosition) {
				mIsClick = false;
			}
		}

	}

	@Override
	public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
	}

	@Override
	public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
		// The count lives on the item, not the holder, so a recycled row that rebinds this item
		// shows the same quantity.
		DiscountedGoodsBean.DataBean.ListGoodsBean item = mList.get(groupPosition).getList_goods().get(childPosition);
		GlideImageLoader.displayRoundedCornersImage(mContext, item.getGoods_pic(), (ImageView) holder.get(R.id.iv_goods_pic));
		holder.setText(R.id.tv_goods_name, item.getGoods_name());
		holder.setText(R.id.tv_description, item.getGoods_desc());
		holder.setText(R.id.tv_price, "门店价：¥" + item.getGoods_price());
		holder.setText(R.id.tv_discount_price, "¥" + item.getPlat_price());
		holder.setText(R.id.tv_stock, "剩余" + item.getStock_count() + "份");
		((RoundedProgressBar) holder.get(R.id.progress_bar)).setMaxProgress(item.getGoods_count());
		((RoundedProgressBar) holder.get(R.id.progress_bar)).setProgress(item.getStock_count());
		holder.setText(R.id.tv_monthly_sales, "月售" + item.getMonth_count());
		// Prices are compared with equals, so they must match exactly. When they do, the type tag
		// is hidden and the store price becomes INVISIBLE, which keeps its space in the layout.
		if (item.getGoods_price().equals(item.getPlat_price())) {
			holder.setVisible(R.id.tv_type, false);
			holder.get(R.id.tv_price).setVisibility(View.INVISIBLE);
		} else {
			holder.setVisible(R.id.tv_type, true);
			holder.setVisible(R.id.tv_price, true);
		}
		// A count below 1 hides both the quantity and the minus button, leaving only plus.
		if (item.getCount() < 1) {
			holder.setText(R.id.tv_count, "0");
			holder.setVisible(R.id.tv_count, false);
			holder.setVisible(R.id.iv_less, false);
		} else {
			holder.setText(R.id.tv_count, String.valueOf(item.getCount()));
			holder.setVisible(R.id.tv_count, true);
			holder.setVisible(R.id.iv_less, true);
		}
		holder.get(R.id.iv_goods_pic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		holder.get(R.id.iv_less).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: a count of 2 becomes 1 and the text shows 1. Tapping again at 1 sets 0
				// and hides the quantity and minus. The listener is called in both cases, so it
				// must be set before any row can be tapped.
				if (item.getCount() <= 1) {
					holder.setVisible(R.id.tv_count, false);
					holder.setVisible(R.id.iv_less, false);
					item.setCount(0);
				} else {
					item.setCount(item.getCount() - 1);
					holder.setText(R.id.tv_count, String.valueOf(item.getCount()));
				}
				mListener.lessOne(item.getGoods_id());
			}
		});
		holder.get(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e("添加", "添加");
				// A count of 0 or less jumps to 1 and reveals the quantity and minus; otherwise
				// the count goes up by one. The text is refreshed after either branch.
				if (item.getCount() <= 0) {

					holder.setVisible(R.id.tv_count, true);
					holder.setVisible(R.id.iv_less, true);
					item.setCount(1);
				} else {
					item.setCount(item.getCount() + 1);
				}
				holder.setText(R.id.tv_count, String.valueOf(item.getCount()));
				mListener.plusOne(item.getGoods_id());
			}
		});
	}

	public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
		this.mListener = listener;
	}

	/**
	 * Receives the goods id after each local count change. The item has already been updated when
	 * either method is called.
	 */
	public interface OnAddShoppingCartListener {
		void plusOne(int goods_id);

		void lessOne(int goods_id);
	}
}
