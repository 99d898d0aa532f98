/*
 * Places two RecyclerViews side by side at a 1:3 width ratio: the left lists the header titles,
 * and the right lists the full flat item list. init builds both adapters, and setItems records the
 * flat index of every header item, which links the two lists in both directions. A title tap
 * scrolls the right list to that header's index. Scrolling the right list maps its first visible
 * index back to a group, then selects and shows that group's title. A flag set on title taps mutes
 * this reverse sync until the user drags the right list again.
 */
package com.dorderel.fivecattle.customize.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.customize.linkage.adapter.LinkagePrimaryAdapter;
import com.dorderel.fivecattle.customize.linkage.adapter.LinkageSecondaryAdapter;
import com.dorderel.fivecattle.customize.linkage.bean.BaseGroupedItem;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.dorderel.fivecattle.customize.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists side by side: group titles on the left, the grouped rows on the right.
 * Tapping a title scrolls the rows to its group; scrolling the rows selects the title of the
 * group at the top.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    private final RecyclerView mRvPrimary;
    private final RecyclerView mRvSecondary;
    private final LinearLayoutManager mSecondaryLayoutManager;
    private LinkagePrimaryAdapter mPrimaryAdapter;
    private LinkageSecondaryAdapter<T> mSecondaryAdapter;
    /**
     * Holds the flat index of each header item in the right list, in order, so an index in this
     * list equals the title's position in the left list.
     */
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    /**
     * Set by a title tap so that the scroll callbacks caused by that jump do not move the
     * selection; cleared when the user starts dragging.
     */
    private boolean mScrollingFromPrimary;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRvPrimary = new RecyclerView(context);
        mRvPrimary.setLayoutManager(new LinearLayoutManager(context));
        addView(mRvPrimary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRvSecondary = new RecyclerView(context);
        mSecondaryLayoutManager = new LinearLayoutManager(context);
        mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
        addView(mRvSecondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
        mRvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a finger drag re-enables syncing from scroll position to title.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mScrollingFromPrimary = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!mScrollingFromPrimary && mPrimaryAdapter != null) {
                    // When no item is visible, -1 is passed to groupOf, which then returns 0.
                    int group = groupOf(mSecondaryLayoutManager.findFirstVisibleItemPosition());
                    mPrimaryAdapter.setSelected(group);
                    // Brings the selected title into view in the left list.
                    mRvPrimary.scrollToPosition(Math.max(group, 0));
                }
            }
        });
    }

    public void init(List<? extends BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        // Both configs receive the context before any adapter is created from them.
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        mPrimaryAdapter = new LinkagePrimaryAdapter(primaryConfig, position -> {
            // Taps on positions outside the recorded headers are ignored.
            if (position >= 0 && position < mHeaderPositions.size()) {
                mScrollingFromPrimary = true;
                // An offset of 0 puts the group's header at the top of the right list.
                mSecondaryLayoutManager.scrollToPositionWithOffset(mHeaderPositions.get(position), 0);
            }
        });
        mSecondaryAdapter = new LinkageSecondaryAdapter<>(secondaryConfig);
        mRvPrimary.setAdapter(mPrimaryAdapter);
        mRvSecondary.setAdapter(mSecondaryAdapter);
        // This must come after the adapters are created, because setItems fills both of them.
        setItems(linkageItems);
    }

    private void setItems(List<? extends BaseGroupedItem<T>> items) {
        List<String> titles = new ArrayList<>();
        mHeaderPositions.clear();
        // A null list is treated as empty, giving no titles and no headers.
        for (int i = 0; items != null && i < items.size(); i++) {
            // Only header items become titles, and their order defines the group positions.
            if (items.get(i).isHeader) {
                titles.add(items.get(i).header);
                mHeaderPositions.add(i);
            }
        }
        mPrimaryAdapter.setTitles(titles);
        mSecondaryAdapter.refreshList(items);
    }

    private int groupOf(int position) {
        int group = 0;
        for (int i = 0; i < mHeaderPositions.size(); i++) {
            // Keeps the last header at or before the position. For example, with headers at 0, 4
            // and 9, position 6 gives group 1; positions before the first header give 0.
            if (mHeaderPositions.get(i) <= position) {
                group = i;
            }
        }
        return group;
    }

    public LinkageSecondaryAdapter<T> getSecondaryAdapter() {
        return mSecondaryAdapter;
    }
}
