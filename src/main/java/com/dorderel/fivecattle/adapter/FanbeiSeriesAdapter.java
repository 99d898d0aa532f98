/*
 * Appends one row per discounted goods item to a LinearLayout, showing picture, name, description,
 * stock bar and both prices. The original price is struck through, and it is shown beside a
 * discount badge only when it is higher than the discount price. Each row opens
 * ProductDetailsActivity for its goods and discount ids.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.bean.StoreDetailsBean;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

public class FanbeiSeriesAdapter {
	private Context context;
	private LinearLayout view;

	private ZQImageViewRoundOval goodsPic;
	private TextView goodsName;
	private TextView goodsDesc;
	private TextView goodsPrice;
	private TextView discountPrice;
	private TextView stockCount;
	private TextView discount;
	private TextView discount2;
	private LinearLayout llCount;

	public FanbeiSeriesAdapter(Context context, LinearLayout linearLayout) {
		this.context = context;
		this.view = linearLayout;
	}

	/**
	 * Rows are only added, never removed, so a second call adds another full set below the first.
	 */
	public void setAdapter(List<StoreDetailsBean.ListGoodsBean> list) {
		for (int i = 0; i < list.size(); i++) {
			View view = LayoutInflater.from(this.context).inflate(R.layout.item_fanbei_series, null);
			View ll = view.findViewById(R.id.ll_line);
			RoundedProgressBar progressBar = view.findViewById(R.id.progress_bar);
			goodsPic = view.findViewById(R.id.goods_pic);
			goodsName = view.findViewById(R.id.goods_name);
			goodsDesc = view.findViewById(R.id.goods_desc);
			goodsPrice = view.findViewById(R.id.goods_price);
			discountPrice = view.findViewById(R.id.discount_price);
			stockCount = view.findViewById(R.id.stock_count);
			discount = view.findViewById(R.id.discount);
			discount2 = view.findViewById(R.id.discount2);
			llCount = view.findViewById(R.id.ll_count);
			goodsPic.setType(ZQImageViewRoundOval.TYPE_ROUND);
			StoreDetailsBean.ListGoodsBean item = list.get(i);
			// Progress is the remaining stock, measured against the total goods count set as the
			// maximum.
			progressBar.setProgress(item.getStock_count());
			progressBar.setMaxProgress(item.getGoods_count());
			GlideImageLoader.displayImage(this.context, item.getGoods_pic(), goodsPic);
			goodsName.setText(item.getGoods_name());
			goodsDesc.setText(item.getGoods_desc());
			goodsPrice.setText("¥" + DataFormat.formatDouble(item.getGoods_price()));
			discountPrice.setText("¥" + DataFormat.formatDouble(item.getDiscount_price()));
			goodsPrice.getPaint().setAntiAlias(true);
			// OR-ing the flag keeps the paint's existing flags while adding the strike-through
			// line.
			goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			stockCount.setText("剩余" + item.getStock_count() + "份");
			// Every row first hides the count area and the second badge and shows the first badge.
			// The price check below may then hide that badge again.
			llCount.setVisibility(View.INVISIBLE);
			discount.setVisibility(View.VISIBLE);
			discount2.setVisibility(View.GONE);
			// Example: a goods price of 30 with a discount price of 20 keeps the badge and the
			// struck 30. Prices of 20 and 20, or 20 and 25, hide both and give the discount price
			// color_282726.
			if (item.getGoods_price() <= item.getDiscount_price()) {
				discount.setVisibility(View.GONE);
				goodsPrice.setVisibility(View.INVISIBLE);
				discountPrice.setTextColor(context.getResources().getColor(R.color.color_282726));
			}
			this.view.addView(view);
			// Only the last row hides its ll_line view.
			if (i + 1 == list.size()) {
				ll.setVisibility(View.INVISIBLE);
			}
			// item is captured per iteration, so each row's click passes its own goods_id and
			// discount_id.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					context.startActivity(new Intent(context, ProductDetailsActivity.class)
					.putExtra("goods_id",item.getGoods_id())
					.putExtra("discount_id",item.getDiscount_id()));
				}
			});
		}
	}
}
