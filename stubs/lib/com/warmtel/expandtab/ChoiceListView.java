// Stand-in for expandtab (com.warmtel.expandtab): a ListView of KeyValueBean values with one highlighted choice.
package com.warmtel.expandtab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ChoiceListView extends ListView {
    private List<KeyValueBean> items = new ArrayList<>();
    private int selected = -1;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(items.get(position).getValue());
            tv.setTextColor(position == selected ? 0xFFF94D1E : 0xFF333333);
            tv.setBackgroundColor(position == selected ? 0xFFF2F2F2 : 0xFFFFFFFF);
            return tv;
        }
    };

    ChoiceListView(Context context) {
        super(context);
        setAdapter(adapter);
    }

    void setItems(List<KeyValueBean> items, String selectedValue) {
        this.items = items == null ? new ArrayList<>() : items;
        selected = -1;
        for (int i = 0; selectedValue != null && i < this.items.size(); i++) {
            if (selectedValue.equals(this.items.get(i).getValue())) selected = i;
        }
        adapter.notifyDataSetChanged();
    }

    void select(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
    }

    int getSelected() {
        return selected;
    }

    KeyValueBean item(int position) {
        return items.get(position);
    }
}
