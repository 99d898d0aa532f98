// Stand-in for expandtab (com.warmtel.expandtab): one list of choices for an ExpandPopTabView tab.
package com.warmtel.expandtab;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

public class PopOneListView extends LinearLayout {
    private final ChoiceListView list;
    private String defaultValue;

    public PopOneListView(Context context) {
        super(context);
        list = new ChoiceListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
    }

    public void setDefaultSelectByValue(String value) {
        defaultValue = value;
    }

    public void setCallBackAndData(List<KeyValueBean> items, final ExpandPopTabView tabView, final OnSelectListener listener) {
        list.setItems(items, defaultValue);
        list.setOnItemClickListener((parent, view, position, id) -> {
            list.select(position);
            KeyValueBean bean = list.item(position);
            tabView.onChosen(this, bean.getValue());
            if (listener != null) listener.getValue(bean.getKey(), bean.getValue());
        });
    }

    public interface OnSelectListener {
        void getValue(String key, String value);
    }
}
