/*
 * Shows the find tab: a ViewPager with one FindGoodsFragment page per category, titled by category
 * name. The root view is inflated, bound and cached on the first onCreateView only, and that is
 * when the category list is fetched; later calls return the same view without fetching. A
 * successful reply replaces categoryData and rebuilds the pager through initMenu. A network error
 * shows an error view whose reload button repeats the request.
 */
package com.dorderel.fivecattle.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.FindGoodsFragment;
import com.dorderel.fivecattle.adapter.TabAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CategoriesBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FindFragment extends Fragment {
    /**
     * Static, so a single dialog is shared by every instance; each instance's first onCreateView
     * replaces it with a dialog for its own activity.
     */
    public static PromptDialog promptDialog;
    /**
     * Not bound; it is looked up from rootView in initMenu each time the pages are built.
     */
    ViewPager viewpager;
    @BindView(R.id.view_net_error)
    View viewNetError;
    private String city = "";
    private List<CategoriesBean> categoryData = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so the layout, binding and network load run once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find, null);
            //绑定ButterKnife
            ButterKnife.bind(this, rootView);

            city = UserInfo.getCity();
            promptDialog = new PromptDialog(getActivity());
            loadListCategory();
        }
        return rootView;
    }




    @OnClick({R.id.tv_load,})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_load:
                loadListCategory();
                break;
            default:
                break;
        }
    }

    /**
     * The request carries no parameters, and no loading dialog is shown for it.
     */
    private void loadListCategory() {
        HashMap<String, String> map = new HashMap<String, String>();
        HttpUntil.HttpPost(HttpUrl.LIST_FIND_CATEGORY_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the error view is shown; its reload button calls this
                // method again.
                promptDialog.dismiss();

                viewNetError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_FIND_CATEGORY_URL", response);
                // The tab may have left its activity before the answer came.
                if (!isAdded()) {
                    return;
                }
                List<CategoriesBean> listData;
                Gson gson = new Gson();
                ResponseList list = gson.fromJson(response, ResponseList.class);
                if (list.isStatus()) {
                    listData = gson.fromJson(
                            list.getData(),
                            new TypeToken<List<CategoriesBean>>() {
                            }.getType()
                    );
                    // categoryData is replaced by the parsed list; no data gives an empty list.
                    categoryData = listData == null ? new ArrayList<>() : listData;
                    initMenu(categoryData);
                } else {
                    ToastUtils.show(list.getMsg());
                }
                // The error view is hidden after any reply, including a false status, which only
                // shows the server's msg.
                viewNetError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pages are built in category order, so page i matches title i in initMenu.
     */
    private List<Fragment> getListFragment(List<CategoriesBean> categoryData) {
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < categoryData.size(); i++) {
            listFragment.add(FindGoodsFragment.getInstance(categoryData.get(i).getCategory_id()));
        }
        return listFragment;
    }

    private void initMenu(List<CategoriesBean> datas) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            titles.add(datas.get(i).getCategory_name());
        }
        // A new adapter with new pages replaces the previous one on each successful load; the
        // child fragment manager is used because the pages live inside this fragment.
        viewpager = rootView.findViewById(R.id.viewpager);
        mTabAdapter = new TabAdapter(getChildFragmentManager(), getListFragment(datas), titles);
        // After the adapter is set, the tab segment is linked to the pager so that tabs and pages
        // move together.
        viewpager.setAdapter(mTabAdapter);
        ((QMUITabSegment) rootView.findViewById(R.id.tabs)).setupWithViewPager(viewpager, true);
    }
}
