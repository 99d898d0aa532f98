/*
 * Shows a store's evaluations as a paged list filtered by four tabs, sent to the server as types 0
 * to 3. The tabs appear twice, once in the list header and once in the adapter's empty view, and
 * every tab update is applied to both sets. `init` builds the adapter, wires the tabs and a scroll
 * listener for paging, then loads type 0, page 1. `getEvaluationList` posts the request. Its
 * callbacks compare their own type and page with `mType` and `mPage`, so only the latest request
 * changes state. Page 1 replaces the list, later pages append, and an empty page stops further
 * paging.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.RvEvaluationAdapter;
import com.dorderel.fivecattle.bean.EvaluationBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CommentFragment extends Fragment {


    /**
     * Assigned by the ButterKnife binding in `onCreateView` and set to null again by `unbind`.
     */
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    /**
     * Returned by `ButterKnife.bind` and released in `onDestroyView`.
     */
    Unbinder unbinder;

    /**
     * Taken from the "store_id" argument in `onViewCreated`, with 0 when absent. It is sent with
     * every request.
     */
    private int mStoreId;
    /**
     * Active filter type, 0 to 3, set by the four tab handlers and compared against in the
     * response callbacks.
     */
    private int mType = 0;
    /**
     * False after a response with no items, which makes the scroll listener stop requesting pages.
     * True again after any page with items.
     */
    private boolean mCanLoadMore = true;
    /**
     * One-based page currently requested. The scroll listener increments it, tab changes reset it
     * to 1, and a failed request for the latest page steps it back.
     */
    private int mPage = 1;
    /**
     * Null until the first successful page. Page 1 replaces the reference and later pages add to
     * it.
     */
    private List<EvaluationBean.DataBean.ListEvaluateBean> mEvaluateList;
    private RvEvaluationAdapter mEvaluationAdapter;

    /**
     * Tab labels in the list header. The next four are their copies in the empty view.
     */
    TextView mTvAll;
    TextView mTvBlueprint;
    TextView mTvPraise;
    TextView mTvLowScore;
    TextView mTvAllEmpty;
    TextView mTvBlueprintEmpty;
    TextView mTvPraiseEmpty;
    TextView mTvLowScoreEmpty;

    /**
     * Puts the store id into the arguments bundle under "store_id", where `onViewCreated` reads
     * it.
     */
    public static CommentFragment newInstance(int storeId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("store_id", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to have been set, as `newInstance` does.
        mStoreId = getArguments().getInt("store_id", 0);
        init();
    }

    private void init() {
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with the current list reference. Data arrives later through
        // `setNewData` in the response callback.
        mEvaluationAdapter = new RvEvaluationAdapter(R.layout.item_evaluation_content, mEvaluateList);
        View viewEmpty = View.inflate(getActivity(), R.layout.item_no_comment, null);
        mTvAllEmpty = viewEmpty.findViewById(R.id.tv_all);
        mTvBlueprintEmpty = viewEmpty.findViewById(R.id.tv_blueprint);
        mTvPraiseEmpty = viewEmpty.findViewById(R.id.tv_praise);
        mTvLowScoreEmpty = viewEmpty.findViewById(R.id.tv_low_score);
        // The empty view carries its own four tabs, wired to the same handlers below as the header
        // tabs.
        mEvaluationAdapter.setEmptyView(viewEmpty);
        View viewHeader = View.inflate(getActivity(), R.layout.item_comment_header, null);
        mTvAll = viewHeader.findViewById(R.id.tv_all);
        mTvBlueprint = viewHeader.findViewById(R.id.tv_blueprint);
        mTvPraise = viewHeader.findViewById(R.id.tv_praise);
        mTvLowScore = viewHeader.findViewById(R.id.tv_low_score);
        mEvaluationAdapter.addHeaderView(viewHeader);
        mRvComment.setAdapter(mEvaluationAdapter);

        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAll();
            }
        });
        mTvBlueprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlueprint();
            }
        });
        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPraise();
            }
        });
        mTvLowScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLowScore();
            }
        });
        mTvAllEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAll();
            }
        });
        mTvBlueprintEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlueprint();
            }
        });
        mTvPraiseEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPraise();
            }
        });
        mTvLowScoreEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLowScore();
            }
        });
        // Requests the next page only when scrolling comes to rest with the last item fully
        // visible, the last movement was toward the end, and the last response had items.
        mRvComment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the sign of the most recent scroll delta so the idle check knows the
            // direction.
            boolean isSlidingToLast = false;

            //滚动状态改变时触发
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 屏幕中最后一个完全可见子项的position
                int lastVisiblePosition = lm.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The layout manager counts every adapter row, the header included. For
                    // example, a header plus 10 comments gives 11 rows, so position 10 must be
                    // fully visible.
                    if (lastVisiblePosition == lm.getItemCount() - 1) {
                        if (isSlidingToLast) {
                            if (mCanLoadMore) {
                                // Incremented before the request so the callback can recognise
                                // this page as the latest.
                                mPage++;
                                getEvaluationList(mType, mPage);
                                //加载更多功能的代码
                            }
                        }
                    }
                }
            }

            // 正在滚动时触发
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    // 小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        // Initial state: type 0, page 1.
        mType = 0;
        mPage = 1;
        getEvaluationList(mType, mPage);
    }

    /**
     * Takes `show_type` and `page` as parameters so the callbacks can tell whether this request is
     * still the current one.
     */
    private void getEvaluationList(int show_type,int page) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", String.valueOf(mStoreId));
        params.put("type", String.valueOf(show_type));
        params.put("page", String.valueOf(page));
        // Pages are a fixed 10 items.
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_EVALUATION_LIST, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back only if this failed request is still the latest. For example, if page
                // 3 of the current type fails while `mPage` is 3, it returns to 2, so the next
                // scroll asks for page 3 again. After a tab switch `mPage` is 1, and nothing
                // changes.
                if (page > 1 && show_type == mType && page == mPage) {
                    mPage = page - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getEvaluationList:", response);
                // Drops stale replies. For example, a page 2 reply for type 0 that arrives after
                // switching to type 1 finds `mType` 1 and `mPage` 1 and is ignored.
                if (show_type != mType || page != mPage) {
                    return;
                }
                EvaluationBean evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                // A status other than 1 leaves the labels, list and paging flag unchanged.
                if (evaluationBean.getStatus() == 1) {
                    // Expects at least four entries in `list_type`, indexed 0 to 3 in tab order.
                    // Each label becomes name plus count in parentheses; for example, a count of
                    // 12 ends in "(12)".
                    mTvAll.setText(evaluationBean.getData().getList_type().get(0).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(0).getEvaluate_count() + ")");
                    mTvBlueprint.setText(evaluationBean.getData().getList_type().get(1).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(1).getEvaluate_count() + ")");
                    mTvPraise.setText(evaluationBean.getData().getList_type().get(2).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(2).getEvaluate_count() + ")");
                    mTvLowScore.setText(evaluationBean.getData().getList_type().get(3).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(3).getEvaluate_count() + ")");
                    mTvAllEmpty.setText(evaluationBean.getData().getList_type().get(0).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(0).getEvaluate_count() + ")");
                    mTvBlueprintEmpty.setText(evaluationBean.getData().getList_type().get(1).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(1).getEvaluate_count() + ")");
                    mTvPraiseEmpty.setText(evaluationBean.getData().getList_type().get(2).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(2).getEvaluate_count() + ")");
                    mTvLowScoreEmpty.setText(evaluationBean.getData().getList_type().get(3).getEvaluate_name() + "(" + evaluationBean.getData().getList_type().get(3).getEvaluate_count() + ")");
                    // The page has items, so paging stays enabled.
                    if (evaluationBean.getData().getList_evaluate() != null && evaluationBean.getData().getList_evaluate().size() > 0) {
                        mCanLoadMore = true;
                        // Page 1 replaces the list with the server's. Later pages add to that same
                        // list before it is handed back to the adapter.
                        if (mPage == 1) {
                            mEvaluateList = evaluationBean.getData().getList_evaluate();
                        } else {
                            mEvaluateList.addAll(evaluationBean.getData().getList_evaluate());
                        }
                        mEvaluationAdapter.setNewData(mEvaluateList);
                    } else {
                        // An empty or missing page stops scroll loading. Beyond page 1, the items
                        // already shown are kept.
                        mCanLoadMore = false;
                        if (mPage == 1) {
                            // An empty first page still replaces the data, so items from the
                            // previous filter do not stay on screen.
                            mEvaluateList = evaluationBean.getData().getList_evaluate();
                            mEvaluationAdapter.setNewData(mEvaluateList);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks the first tab selected in both copies: full9 background and white text, with full10
     * and gray for the rest. Then it switches to type 0 and reloads from page 1. The other three
     * handlers follow the same pattern for their own tab and type.
     */
    private void setAll() {
        mTvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvBlueprint.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraise.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAllEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvBlueprintEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraiseEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScoreEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvBlueprint.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraise.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScore.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvAllEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvBlueprintEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraiseEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScoreEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mType = 0;
        mPage=1;
        // Passes the same type and page just stored in `mType` and `mPage`, so the response check
        // accepts this reply.
        getEvaluationList(0,mPage);
    }

    /**
     * Selects the second tab in both copies and reloads type 1 from page 1.
     */
    private void setBlueprint() {
        mTvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprint.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvPraise.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAllEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprintEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvPraiseEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScoreEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprint.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvPraise.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScore.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvAllEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprintEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvPraiseEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScoreEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mType = 1;
        mPage=1;
        getEvaluationList(1,mPage);
    }

    /**
     * Selects the third tab in both copies and reloads type 2 from page 1.
     */
    private void setPraise() {
        mTvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprint.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraise.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvLowScore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAllEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprintEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraiseEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvLowScoreEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprint.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraise.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvLowScore.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvAllEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprintEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraiseEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvLowScoreEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mType = 2;
        mPage=1;
        getEvaluationList(2,mPage);
    }

    /**
     * Selects the fourth tab in both copies and reloads type 3 from page 1.
     */
    private void setLowScore() {
        mTvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprint.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraise.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScore.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvAllEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvBlueprintEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvPraiseEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full10));
        mTvLowScoreEmpty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_theme_fillet_full9));
        mTvAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprint.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraise.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScore.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mTvAllEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvBlueprintEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvPraiseEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        mTvLowScoreEmpty.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        mType = 3;
        mPage=1;
        getEvaluationList(3,mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears `mRvComment` through the generated binding. A second call would throw.
        unbinder.unbind();
    }
}
