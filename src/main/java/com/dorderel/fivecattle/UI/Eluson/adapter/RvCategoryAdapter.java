/*
 * Binds a category list that mixes two row kinds, chosen by each item's type: header rows that
 * show only an icon, and content rows that hold a nested grid of sub-categories. Taps in a grid
 * reach the listener set through setCategoryItemClickListener as a main id, a category id and a
 * display name. The click handlers call that listener directly, so it needs to be set before rows
 * are tapped.
 */
package com.dorderel.fivecattle.UI.Eluson.adapter;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryMultiItem;
import com.dorderel.fivecattle.UI.Eluson.view.DividingLineGridView;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.List;

/**
 * Mixes header rows (type 1) and grid rows (type 2).
 */
public class RvCategoryAdapter extends BaseMultiItemQuickAdapter<CategoryMultiItem, BaseViewHolder> {
    private CategoryOnItemClickListener mListener;

    public RvCategoryAdapter(List<CategoryMultiItem> data) {
        super(data);
        // Maps each item type to its layout; convert switches on the same type ids.
        addItemType(CategoryMultiItem.TYPE_HEAD, R.layout.item_rv_category_sticky_header);
        addItemType(CategoryMultiItem.TYPE_CONTENT, R.layout.item_rv_category_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryMultiItem item) {
        switch (helper.getItemViewType()) {
            case CategoryMultiItem.TYPE_HEAD:
                GlideImageLoader.displayImage(mContext, item.getIcon_url(), helper.getView(R.id.iv_icon));
                break;
            // Any type other than the header is bound as a grid row.
            default:
                DividingLineGridView gv_content = helper.getView(R.id.gv_content);
                // Each bind gives the grid a new adapter over this item's sub-category list.
                gv_content.setAdapter(new GvSecCategoryAdapter(mContext, item.getList()));
                gv_content.scrollBy(0, 0);
                gv_content.setOnItemClickListener((parent, view, position, id) -> mListener.OnItemClickListener(item.getList().get(position).getMain_id(), item.getList().get(position).getCategory_id(), item.getList().get(position).getCategory_name()));
                // This handler replaces the one set just above. Cell 0 reports the main category
                // name, while any other cell reports its own category name; for example, tapping
                // cell 3 sends that cell's category name.
                gv_content.setOnItemClickListener((parent, view, position, id) -> {
                    if (position == 0) {
                        mListener.OnItemClickListener(item.getList().get(position).getMain_id(), item.getList().get(position).getCategory_id(), item.getList().get(position).getMain_name());
                    } else {
                        mListener.OnItemClickListener(item.getList().get(position).getMain_id(), item.getList().get(position).getCategory_id(), item.getList().get(position).getCategory_name());
                    }
                });
                break;
        }
    }

    /**
     * Callback for grid taps. name is the main-category name for the first cell and the category
     * name for every other cell.
     */
    public interface CategoryOnItemClickListener {
        void OnItemClickListener(int main_id, int cid, String name);
    }

    public void setCategoryItemClickListener(CategoryOnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
