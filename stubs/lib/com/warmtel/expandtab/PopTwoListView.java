// Stand-in for expandtab (com.warmtel.expandtab): a parent list beside the chosen parent's child list, for an
// ExpandPopTabView tab; choosing a child (or a parent without children) reports the choice.
package com.warmtel.expandtab;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out two equal-width columns, each 300 dp tall. Defaults from setDefaultSelectByValue take
 * effect only if it is called before setCallBackAndData. A parent tap refills the child column
 * with no default. A parent whose index is beyond childLists counts as having no children.
 */
public class PopTwoListView extends LinearLayout {
    private final ChoiceListView parents, children;
    private String defaultParent, defaultChild;

    public PopTwoListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int h = (int) (300 * getResources().getDisplayMetrics().density);
        parents = new ChoiceListView(context);
        children = new ChoiceListView(context);
        addView(parents, new LayoutParams(0, h, 1));
        addView(children, new LayoutParams(0, h, 1));
    }

    public void setDefaultSelectByValue(String parentValue, String childValue) {
        defaultParent = parentValue;
        defaultChild = childValue;
    }

    public void setCallBackAndData(final ExpandPopTabView tabView, List<KeyValueBean> parentList,
                                   final List<ArrayList<KeyValueBean>> childLists, final OnSelectListener listener) {
        parents.setItems(parentList, defaultParent);
        int p = parents.getSelected();
        children.setItems(p >= 0 && p < childLists.size() ? childLists.get(p) : null, defaultChild);
        parents.setOnItemClickListener((a, v, position, id) -> {
            parents.select(position);
            List<KeyValueBean> kids = position < childLists.size() ? childLists.get(position) : null;
            children.setItems(kids, null);
            if (kids == null || kids.isEmpty()) {
                KeyValueBean bean = parents.item(position);
                tabView.onChosen(this, bean.getValue());
                if (listener != null) listener.getValue(bean.getValue(), bean.getKey(), null, bean.getValue());
            }
        });
        children.setOnItemClickListener((a, v, position, id) -> {
            children.select(position);
            KeyValueBean parent = parents.getSelected() >= 0 ? parents.item(parents.getSelected()) : null;
            KeyValueBean child = children.item(position);
            tabView.onChosen(this, child.getValue());
            if (listener != null) {
                listener.getValue(child.getValue(), parent == null ? null : parent.getKey(), child.getKey(), parent == null ? null : parent.getValue());
            }
        });
    }

    public interface OnSelectListener {
        void getValue(String showText, String parentKey, String childrenKey, String parentValue);
    }
}
