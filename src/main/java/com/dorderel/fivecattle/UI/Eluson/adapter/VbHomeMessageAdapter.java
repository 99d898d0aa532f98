/*
 * Feeds home headlines to a marquee view: onCreateView inflates one item view, and onBindView
 * writes the headline content at the given position into its text field.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.HomeBean;
import com.dorderel.fivecattle.UI.Eluson.view.xmarqueeview.XMarqueeView;
import com.dorderel.fivecattle.UI.Eluson.view.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class VbHomeMessageAdapter extends XMarqueeViewAdapter<HomeBean.ListHeadlinesBean> {

    public VbHomeMessageAdapter(List<HomeBean.ListHeadlinesBean> datas) {
        super(datas);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflating with a null parent means layout params declared on the item's root are not
        // applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_message, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(mDatas.get(position).getContent());

    }
}
