/*
 * Binds message records to rows of title, content and add_time, plus a picture when the adapter's
 * type is not 1 and the record has a non-empty pic. type is fixed at construction, so one adapter
 * serves one kind of list, and setData replaces only the records. A null list yields no rows.
 */
package com.dorderel.fivecattle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.MessageListBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * Notices (type 1: title and text) or activity messages (any other type: also a picture).
 */
public class MessageListAdatper extends BaseAdapter {

    private Context context;
    private List<MessageListBean> data;
    private int type;

    public MessageListAdatper(Context context, List<MessageListBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setData(List<MessageListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        }
        MessageListBean item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(item.getAdd_time());
        ImageView ivPic = convertView.findViewById(R.id.iv_message_pic);
        // Three checks decide the picture: type 1 never shows one, and for any other type a null
        // or empty pic hides it, e.g. type 2 with pic "" hides the view.
        if (type != 1 && item.getPic() != null && !item.getPic().isEmpty()) {
            ivPic.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(context, item.getPic(), ivPic);
        } else {
            // The view must be hidden here as well, because a recycled row that last showed a
            // picture would otherwise keep it.
            ivPic.setVisibility(View.GONE);
        }
        return convertView;
    }
}
