/*
 * Shows a message centre with four category rows, each with a count badge, and opens the matching
 * screen when a row is tapped. onCreate sets the layout, binds the views, turns off
 * pull-to-refresh and auto load-more, and then asks the server once for the unread counts.
 * getMoreRedDot posts the user id, unwraps the Response envelope into a MessageBean, and shows or
 * hides each badge by its count. The two notice rows open the same list screen and differ only by
 * the "type" extra.
 */
package com.dorderel.fivecattle.UI.My.Message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Customer.activity.CustomerServiceActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MessageBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.notice_count)
    TextView noticeCount;
    @BindView(R.id.activity_count)
    TextView activityCount;
    @BindView(R.id.assistant_count)
    TextView assistantCount;
    @BindView(R.id.community_count)
    TextView communityCount;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ButterKnife.bind comes after it, so
        // refreshLayout and the badge fields are non-null only from the bind call onward.
        setContentView(R.layout.activity_my_message);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("消息中心");
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多

        // Counts are fetched only here, once per creation, so returning from a child screen leaves
        // the badges as they were.
        getMoreRedDot();

    }

    @OnClick({R.id.ll_notice_message, R.id.ll_notice_activity, R.id.ll_fxsq, R.id.ll_kfzs})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_notice_message:
                // Notices open the list with type 1 and activities with type 2; that extra is the
                // only difference between the two launches.
                startActivity(new Intent(this, MessageListActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_notice_activity:
                startActivity(new Intent(this, MessageListActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_fxsq:
                startActivity(new Intent(this, DiscoveryCommunityActivity.class));
                break;
            case R.id.ll_kfzs:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 中心消息红点
     */
    private void getMoreRedDot() {
        Map<String, String> params = new HashMap<>();
        // The numeric id is turned into a string by concatenating it with an empty string, because
        // the params map holds only strings.
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_MORE_RED_DOT_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              // On failure only an error prompt appears, and the badges keep whatever visibility
              // the layout gave them.
              promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                // The reply is parsed twice: first into the status/data envelope, then its data
                // string into MessageBean. When status is false, nothing on screen changes.
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    MessageBean messageBean = gson.fromJson(r.getData(), MessageBean.class);
                    // A count of 0 or below hides the badge, and a positive count shows it. For
                    // example, notice 3 and activity 0 show "3" on the notice badge and hide the
                    // activity one.
                    if (messageBean.getNotice_count() <= 0)
                        noticeCount.setVisibility(View.GONE);
                    else noticeCount.setVisibility(View.VISIBLE);
                    if (messageBean.getActivity_count() <= 0)
                        activityCount.setVisibility(View.GONE);
                    else activityCount.setVisibility(View.VISIBLE);
                    if (messageBean.getAssistant_count() <= 0)
                        assistantCount.setVisibility(View.GONE);
                    else assistantCount.setVisibility(View.VISIBLE);
                    if (messageBean.getCommunity_count() <= 0)
                        communityCount.setVisibility(View.GONE);
                    else communityCount.setVisibility(View.VISIBLE);
                    // Text is set for all four badges, including hidden ones, so a badge shown
                    // later would display its last count.
                    noticeCount.setText(messageBean.getNotice_count() + "");
                    activityCount.setText(messageBean.getActivity_count() + "");
                    assistantCount.setText(messageBean.getAssistant_count() + "");
                    communityCount.setText(messageBean.getCommunity_count() + "");
                }
            }
        });
    }

}
