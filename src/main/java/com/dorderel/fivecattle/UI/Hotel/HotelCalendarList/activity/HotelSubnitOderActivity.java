/*
 * Runs the hotel order-submission screen: it shows the stay chosen on the previous screen, lets
 * the guest pick a room count, an arrival time and a contact, and posts the booking. Intent extras
 * are read once in initEventAndData into fields; nightly, service-fee and savings totals are
 * derived from them and shown in the price views and the detail bottom sheet. Room count
 * (people_count), arrival time (estimated_time), name and phone are collected through a grid, a
 * time sheet and a saved-contact popup, then getDate sends them with HttpUntil.HttpPost. A
 * successful reply opens PayActivity with the returned order id and amount.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter.FjNimberAdapter;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter.HotelGetTimeAdapter;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter.HotelSubnitUserInfoAdapter;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter.HotelUserInfoPopAdapter;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.model.HotelSubnitModel;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.tool.RecyclerViewSpacesItemDecoration;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.GetHotelUserInfoBean;
import com.dorderel.fivecattle.bean.OrderGoodsInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Both tv_settlement and get_xx_img first check UserInfo.getUserId() and send a user whose id is 0
 * to LoginActivity instead of continuing.
 */
public class HotelSubnitOderActivity extends BaseActivity {

    @BindView(R.id.black_img)
    ImageView black_img;
    /**
     * Read from the "source" extra with -1 as the default and forwarded unchanged to
     * ProductDetailsActivity by toDetail.
     */
    private int source;

    @Override
    protected int getLayout() {
        return R.layout.activity_hotel_subnit_oder;
    }
    @BindView(R.id.dele_name_img)
    ImageView dele_name_img;
    /**
     * Closes the saved-contact popup whenever the activity becomes visible again, for example
     * after returning from LoginActivity or EditNumberActivity, so a stale popup is not left on
     * screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    private PromptDialog promptDialog;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout mBottomSheetLayout;
    /**
     * Two lazily built sheet views that share mBottomSheetLayout: mBottomSheet holds the price
     * breakdown and mBottomSheet2 holds the arrival-time grid. Each is built once and reused.
     */
    private View mBottomSheet,mBottomSheet2;
    private String store_name;
    private String fjNumber;
    private String startDate, stopDate;
    private String startWeek, stopWeek;
    private int goods_id;
    private String hotelStartDate, hotelEndDate;
    private int goods_type;
    private int store_id;
    /**
     * Number of days sent as day_num; it is -1 when the "timeDistance" extra is absent.
     */
    private long timeDistance;
    /**
     * Room-count labels for fjNumber_grid; showGrid fills it, and the grid click reads a label
     * back by position.
     */
    private List<String> data = new ArrayList<>();
    private FjNimberAdapter fjNimberAdapter;
    /**
     * Night count parsed from fjNumber; every total on the screen is a per-night price multiplied
     * by this value.
     */
    private double jwNumber;
    private DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean;
    private String plat_price,save_money;
    private String goods_price;
    /**
     * Totals computed once in initEventAndData and reused by createBottomSheetView, so later
     * changes to the room count do not change them.
     */
    private double platPrice, saveMoney;
    private DecimalFormat mDf;
    private DecimalFormat decimalFormat;
    private HotelUserInfoPopAdapter hotelUserInfoPopAdapter;
    private LinearLayout no_user_info_lin;
    private TextView name_tv;
    private TextView phone_tv;
    private RecyclerView recyc;
    private HotelSubnitUserInfoAdapter hotelSubnitUserInfoAdapter;
    /**
     * Backing list held by hotelSubnitUserInfoAdapter; getFjUserInfo clears and refills it in
     * place so the adapter sees the new rows.
     */
    private ArrayList<GetHotelUserInfoBean.GetPopInfo> data1 = new ArrayList<>();
    /**
     * Name and phone of the contact last picked in the popup; the next popup load shows them in
     * name_tv and phone_tv, and both are null before any pick.
     */
    private  String true_name;
    private String discount_goods;
    private String mobile;
    private boolean isShow;
    /**
     * One entry per extra room row shown in user_info_recyc; the room grid click rebuilds it.
     */
    private ArrayList<Integer> userInfoPop = new ArrayList<>();

    /**
     * Reads every extra, derives the totals, fills the header views, sets up both lists and
     * installs the click and text listeners. All fields used later by getDate and
     * createBottomSheetView get their values here.
     */
    @Override
    protected void initEventAndData() {
        // "#0.00" always gives two decimals and at least one integer digit, so 0.5 prints as
        // "0.50" and 60 as "60.00".
        decimalFormat = new DecimalFormat("#0.00");
        mBottomSheetLayout.setEnabled(false);
        try {
            // Status bar colouring uses API 21 calls and is skipped below that level; any
            // exception is printed and the screen carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        promptDialog = new PromptDialog(this);
        Intent intent = getIntent();
        // The stay details come from extras; plat_price, save_money, goods_price, fjNumber and
        // startDate are parsed below and are required for the screen to start.
        listGoodsBean = (DiscountedGoodsBean.DataBean.ListGoodsBean) intent.getSerializableExtra("listGoodsBean");
        fjNumber = intent.getStringExtra("fjNumber");
        startDate = intent.getStringExtra("startDate");
        stopDate = intent.getStringExtra("stopDate");
        startWeek = intent.getStringExtra("startWeek");
        stopWeek = intent.getStringExtra("stopWeek");
        store_name = intent.getStringExtra("store_name");
        // Numeric extras default to -1 when absent, and that value is sent on unchanged.
        goods_id = intent.getIntExtra("goods_id", -1);
        goods_type = intent.getIntExtra("goods_type", -1);
        store_id = intent.getIntExtra("store_id", -1);
        timeDistance = intent.getLongExtra("timeDistance", -1);
        // hotelStartDate reads the same "startDate" extra as startDate, but hotelEndDate reads
        // "endDate" while stopDate reads "stopDate"; the hotel pair is what the order request
        // sends.
        hotelStartDate = intent.getStringExtra("startDate");
        hotelEndDate = intent.getStringExtra("endDate");
        plat_price = intent.getStringExtra("plat_price");
        save_money = intent.getStringExtra("save_money");
        goods_price = intent.getStringExtra("goods_price");
        source = intent.getIntExtra("source", -1);
        // The arrival time starts as whatever yd_go_time_tv shows in the layout, and getDate
        // strips the "(房间将整晚保留)" suffix before sending it.
        estimated_time = yd_go_time_tv.getText().toString().trim();
        // fjNumber holds the night count wrapped in "共" and "晚"; removing both leaves only the
        // number, so "共2晚" becomes "2".
        String replace = fjNumber.replace("共", "").replace("晚", "");
        Log.e("fjNumber", "aaa"+replace);
        // parseDouble throws NumberFormatException if anything but a number remains after the two
        // characters are removed.
        jwNumber = Double.parseDouble(replace);
        // Per-night prices are multiplied by the night count: with 2 nights, plat_price "30" and
        // save_money "5.5", the views show "  ¥60.00" and " -¥11.00".
        platPrice = jwNumber*Double.parseDouble(plat_price);
        saveMoney = Double.parseDouble(save_money)*jwNumber;
        up_pay_money_tv.setText("  ¥"+decimalFormat.format(platPrice));
        save_money_tv.setText(" -¥"+decimalFormat.format(saveMoney));
        store_name_tv.setText(store_name);
        // The start date is split on "-", and parts 1 and 2 (month and day of a year-month-day
        // string) become "MM月dd日"; the local variable shadows the startDate field, which keeps the
        // full string.
        String[] split = startDate.split("-");
        String startDate = split[1] + "月" + split[2] + "日";
        start_date_tv.setText(startDate);
        stop_date_tv.setText(" "+stopDate);
        start_week_tv.setText(startWeek);
        stop_week_tv.setText(stopWeek);
        fjNumber_tv.setText(fjNumber);
        // people_count is read from the room-count view before the next line sets it to "1间", so
        // it holds the layout's text until the grid is tapped.
        people_count = get_fj_number_tv.getText().toString().trim();

        get_fj_number_tv.setText("1"+"间");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        user_info_recyc.setLayoutManager(linearLayoutManager);
        // The adapter holds userInfoPop itself, so later clear/add calls followed by
        // notifyDataSetChanged update the rows.
        hotelUserInfoPopAdapter = new HotelUserInfoPopAdapter(this, userInfoPop);
        user_info_recyc.setAdapter(hotelUserInfoPopAdapter );

        fjNimberAdapter = new FjNimberAdapter(this, data);
        fjNumber_grid.setAdapter(fjNimberAdapter);
        // showGrid fills data, which fjNimberAdapter already holds, so the grid shows the five
        // room labels.
        showGrid();
        // When a room row is clicked, that row's own delete icon is shown if its name text is not
        // empty and hidden otherwise, and then a watcher is attached that hides the icon before
        // each edit and shows it after.
        hotelUserInfoPopAdapter.setOnItemClickListener(new HotelUserInfoPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<GetHotelUserInfoBean> data, int position) {
                RecyclerView recyclerView = user_info_recyc;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // getChildAt indexes the views currently attached, not adapter positions, so each
                // child's adapter position is compared with the click position.
                for (int i=0;i<manager.getChildCount();i++){
                    if (recyclerView.getChildAdapterPosition(manager.getChildAt(i))==position){
                        View item = manager.getChildAt(i);
                        if (item!=null){
                            ImageView dele_name_img = item.findViewById(R.id.dele_name_img);
                            TextView dy_name_tv = item.findViewById(R.id.dy_name_tv);
                            String trim = dy_name_tv.getText().toString().trim();
                            // getText().toString().trim() never returns null, so only the
                            // empty-string test decides visibility here.
                            if (trim!=null&&!trim.equals("")){
                                dele_name_img.setVisibility(View.VISIBLE);
                            }else {
                                dele_name_img.setVisibility(View.GONE);
                            }
                            // A new watcher is added on every click of this row, and the one
                            // added earlier is removed first.
                            Object oldWatcher = dy_name_tv.getTag(R.id.dy_name_tv);
                            if (oldWatcher instanceof TextWatcher) {
                                dy_name_tv.removeTextChangedListener((TextWatcher) oldWatcher);
                            }
                            TextWatcher watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    dele_name_img.setVisibility(View.GONE);
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    dele_name_img.setVisibility(View.VISIBLE);
                                }
                            };
                            dy_name_tv.addTextChangedListener(watcher);
                            dy_name_tv.setTag(R.id.dy_name_tv, watcher);
                        }
                    }
                }
                // Rebinds all rows after the watcher setup; the tag kept on dy_name_tv lets the
                // next click on the same view find and remove this watcher.
                hotelUserInfoPopAdapter.notifyDataSetChanged();
            }
        });
        // Picking a room count stores the count in people_count and rebuilds the extra room rows
        // from scratch.
        fjNumber_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                userInfoPop.clear();
                fjNimberAdapter.setSeclection(i);
                fjNimberAdapter.notifyDataSetChanged();
                // The chosen label is shown here and its number becomes people_count, which the
                // order request uses.
                get_fj_number_tv.setText(data.get(i));
                people_count = data.get(i).replace("间", "");
                // Position 0 is "1间", which needs no extra rows, so the list is hidden.
                if (i<1){
                    user_info_recyc.setVisibility(View.GONE);
                }else {
                    user_info_recyc.setVisibility(View.VISIBLE);
                    // The loop adds i+1 entries, each equal to i: tapping "3间" (i=2) gives [2, 2,
                    // 2], so one row is shown per room.
                    for (int j=0;j<=i;j++){
                        userInfoPop.add(i);
                    }
                    hotelUserInfoPopAdapter.notifyDataSetChanged();
                }

            }
        });
        // Main name field: the delete icon starts visible only if the field already has text.
        String trim = dy_name_tv.getText().toString().trim();
        if (trim!=null&&!trim.equals("")){
            dele_name_img.setVisibility(View.VISIBLE);
        }else {
            dele_name_img.setVisibility(View.GONE);
        }
        // beforeTextChanged hides the icon and afterTextChanged shows it, so the icon is visible
        // after any edit, including one that leaves the field empty.
        dy_name_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                dele_name_img.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dele_name_img.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One handler serves every bound click target and dispatches on the view id.
     */
    @OnClick({R.id.yj_d_img, R.id.tv_detail,R.id.tv_settlement,R.id.img_rig,R.id.fx,R.id.query_img,R.id.get_xx_img,R.id.dele_name_img,R.id.dele_phone_img,R.id.black_img,2131297158})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.black_img:
                finish();
                break;
            case R.id.dele_phone_img:
                phone_edit.setText("");
                break;
            case R.id.get_xx_img:
                // Saved contacts are per user, so a user with id 0 is sent to log in first.
                if (UserInfo.getUserId() == 0) {
                    startActivity(new Intent(HotelSubnitOderActivity.this, LoginActivity.class));
                } else {
                    getUserInfo();
                }
                break;
            case R.id.fx:
            case R.id.img_rig:
                toDetail();
                break;
            case R.id.dele_name_img:
                dy_name_tv.setText("");
                // setText("") fires the name watcher, whose afterTextChanged makes the icon
                // visible, so it has to be hidden again after the text is cleared.
                dele_name_img.setVisibility(View.GONE);
                break;
            case R.id.query_img:
                startActivity(new Intent(HotelSubnitOderActivity.this, EditNumberActivity.class));
                break;
            case R.id.tv_detail:
                showBottomSheet();
                break;
            case R.id.tv_settlement:
                if (UserInfo.getUserId() == 0) {
                    startActivity(new Intent(HotelSubnitOderActivity.this, LoginActivity.class));
                }else {
                    getDate();
                }
                break;
            case R.id.yj_d_img:
                // The time sheet is built on first use; if any sheet is showing the tap only
                // dismisses it, otherwise the time sheet is shown.
                if (mBottomSheet2 == null) {
                    mBottomSheet2 = getUserTime();
                }
                if (mBottomSheetLayout.isSheetShowing()) {
                    mBottomSheetLayout.dismissSheet();
                } else {
                    mBottomSheetLayout.showWithSheetView(mBottomSheet2);
                }
                break;
        }
    }

    /**
     * Opens the product detail screen for the same goods with goods_id, goods_type and source
     * passed on.
     */
    private void toDetail() {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("source", source);
        startActivity(intent);
    }

    /**
     * 显示popWindow
     */
    public PopupWindow mPopWindow;
    /**
     * A separate inflation of the activity layout, used only as the anchor view for
     * mPopWindow.showAtLocation.
     */
    private View rootview;
    @BindView(R.id.dy_name_tv)
    TextView dy_name_tv;
    @BindView(R.id.fjNumber_tv)
    TextView fjNumber_tv;
    /**
     * Builds and shows a new full-screen contact popup on every call, wires its list to data1,
     * then starts loading the user's saved contacts into it.
     */
    private void getUserInfo() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.fj_get_user_info_pop, null);
        // The final true makes the popup focusable, so it takes input while shown; the fields set
        // below must be assigned before getFjUserInfo runs because its response callback writes to
        // them.
        mPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view1);
        rootview = LayoutInflater.from(this).inflate(R.layout.activity_hotel_subnit_oder, null);
        mPopWindow.showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
        recyc = view1.findViewById(R.id.fj_number_user_info_recyc);
        RelativeLayout cancel_pop = view1.findViewById(R.id.cancel_pop);
        cancel_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        no_user_info_lin = view1.findViewById(R.id.no_user_info_lin);
        phone_tv = view1.findViewById(R.id.phone_tv);
        name_tv= view1.findViewById(R.id.name_tv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyc.setLayoutManager(linearLayoutManager);
        hotelSubnitUserInfoAdapter = new HotelSubnitUserInfoAdapter(this, data1);
        recyc.setAdapter(hotelSubnitUserInfoAdapter);
        getFjUserInfo();
        // Tapping a saved contact copies its name and phone into the order form, remembers both in
        // true_name and mobile for the next popup load, and closes the popup.
        hotelSubnitUserInfoAdapter.setOnItemClickListener(new HotelSubnitUserInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, ArrayList<GetHotelUserInfoBean.GetPopInfo> data1, int position) {
                int itemCount = hotelSubnitUserInfoAdapter.getItemCount();
                GetHotelUserInfoBean.GetPopInfo getPopInfo = data1.get(position);
                ImageView gou_img = view1.findViewById(R.id.gou_img);
                true_name = getPopInfo.getTrue_name();
                mobile= getPopInfo.getMobile();
                dy_name_tv.setText(true_name);
                phone_edit.setText(mobile);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Posts the current user id and refills data1 from the reply, switching between the
     * empty-state layout and the list; it depends on getUserInfo having already assigned recyc,
     * no_user_info_lin, name_tv and phone_tv.
     */
    private void getFjUserInfo() {
        data1.clear();
        promptDialog.showLoading("加载中...");
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", "" + UserInfo.getUserId());
        // On a network error the loading dialog is replaced by an error prompt and the list stays
        // empty.
        HttpUntil.HttpPost(HttpUrl.GET_FJUSER_INFO, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                // The reply is parsed twice: first as the shared Response shape to read status and
                // message, then as GetHotelUserInfoBean for the contact list.
                Response response1 = new Gson().fromJson(response, Response.class);
                if (response1.isStatus()) {
                    Log.e("列表消息", "列表消息" + response);
                    // The contact list is read from getData(), so a missing data array would make
                    // the size check fail.
                    GetHotelUserInfoBean getHotelUserInfoBean = new Gson().fromJson(response, GetHotelUserInfoBean.class);
                    List<GetHotelUserInfoBean.GetPopInfo> data = getHotelUserInfoBean.getData();
                    Log.e("列表消息", "列表消息" + data.size());
                    // An empty list shows no_user_info_lin and hides the RecyclerView; otherwise
                    // the rows are appended to data1 and the adapter is notified.
                    if (data.size() <= 0) {
                        no_user_info_lin.setVisibility(View.VISIBLE);
                        recyc.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            GetHotelUserInfoBean.GetPopInfo getPopInfo = data.get(i);
                            data1.add(getPopInfo);
                        }
                        hotelSubnitUserInfoAdapter.notifyDataSetChanged();
                        no_user_info_lin.setVisibility(View.GONE);
                        // These show the last picked contact, or null before any pick in this
                        // activity.
                        name_tv.setText(true_name);
                        phone_tv.setText(mobile);
                        no_user_info_lin.setVisibility(View.GONE);
                    }

                } else {
                    Log.e("是不是", "有没数据==" + data.size());
                    ToastUtils.show(response1.getMsg());
                }
            }
        });
    }

    private HotelGetTimeAdapter gotelGetTimeAdapter;
    @BindView(R.id.get_fj_number_tv)
    TextView get_fj_number_tv;
    @BindView(R.id.fjNumber_grid)
    GridView fjNumber_grid;
    @BindView(R.id.get_xx_img)
    ImageView get_xx_img;
    @BindView(R.id.query_img)
    ImageView query_img;
    @BindView(R.id.user_info_recyc)
    RecyclerView user_info_recyc;
    /**
     * Inflates the arrival-time sheet: a four-column grid of initTimeData's slots with a spacing
     * decoration, where tapping a slot highlights it, stores it as estimated_time and closes the
     * sheet.
     */
    private View getUserTime() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.fj_get_user_time_pop, (ViewGroup) getWindow().getDecorView(), false);
        RecyclerView get_yd_time_recyc = view1.findViewById(R.id.get_yd_time_recyc);


        // With 17 slots and 4 columns the grid has five rows, the last holding only "06:00".
        get_yd_time_recyc.setLayoutManager(new GridLayoutManager(
                this, 4));

        //划重点==初始化适配器
        gotelGetTimeAdapter = new HotelGetTimeAdapter(this,initTimeData());

        //配置间距
        HashMap<String, Integer> config = new HashMap<>();
        // Spacing values are passed to RecyclerViewSpacesItemDecoration under these four keys, one
        // per side.
        config.put("top_decoration", 10);
        config.put("bottom_decoration", 10);
        config.put("left_decoration", 10);
        config.put("right_decoration", 10);
        get_yd_time_recyc.addItemDecoration(
                new RecyclerViewSpacesItemDecoration(
                       config));
        get_yd_time_recyc.setAdapter(gotelGetTimeAdapter);
        gotelGetTimeAdapter.setOnItemClickListener(new HotelGetTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, ArrayList<String> data, int position) {
                // Highlighting walks the attached children: the child whose adapter position
                // equals position gets the selected background and red text, and every other
                // child is reset to default.
                RecyclerView recyclerView = get_yd_time_recyc;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                for (int i=0;i<manager.getChildCount();i++){
                    if (recyclerView.getChildAdapterPosition(manager.getChildAt(i))==position){
                        View item = manager.getChildAt(i);
                        if (item!=null){
                            View relyout = item.findViewById(R.id.relyout);
                            relyout.setBackgroundResource(R.mipmap.iocget_yd_time_f);
                            TextView fj_xz_tv = item.findViewById(R.id.fj_xz_tv);
                            fj_xz_tv.setTextColor(Color.parseColor("#ff0000"));
                        }
                    }else {
                        View item = manager.getChildAt(i);
                        if (item!=null){
                            View relyout = item.findViewById(R.id.relyout);
                            relyout.setBackgroundResource(R.mipmap.iocget_yd_time_mr);
                            TextView fj_xz_tv = item.findViewById(R.id.fj_xz_tv);
                            fj_xz_tv.setTextColor(Color.parseColor("#000000"));
                        }
                    }

                }
                // The stored slot is the raw time string, such as "18:00"; the label below adds
                // the suffix that getDate removes again.
                estimated_time = data.get(position);
                yd_go_time_tv.setText(estimated_time+"(房间将整晚保留)");
                // Closes the sheet right after a choice, so the next yd_go_time tap opens it again
                // instead of only dismissing it.
                mBottomSheetLayout.dismissSheet();
            }
        });

        return view1;
    }
    /**
     * Hourly arrival slots from 14:00 through 23:00 and then 00:00 through 06:00, 17 in all, in
     * display order.
     */
    public static ArrayList<String> initTimeData() {
        ArrayList<String> data = new ArrayList<>();
        data.add("14:00");
        data.add("15:00");
        data.add("16:00");
        data.add("17:00");
        data.add("18:00");
        data.add("19:00");
        data.add("20:00");
        data.add("21:00");
        data.add("22:00");
        data.add("23:00");
        data.add("00:00");
        data.add("01:00");
        data.add("02:00");
        data.add("03:00");
        data.add("04:00");
        data.add("05:00");
        data.add("06:00");
        return data;
    }

    /**
     * Called once from onCreate. This appends "1间" to "5间" and does not clear data first, so
     * calling it twice lists each label twice.
     */
    private void showGrid() {
        // i runs 1 to 5, so the labels are "1间" through "5间" at grid positions 0 to 4.
        for (int i = 1; i < 6; i++) {
            data.add(i + "间");
        }
        fjNumber_grid.setVisibility(View.VISIBLE);
        fjNimberAdapter.notifyDataSetChanged();
    }
    /**
     * Same toggle as the time sheet: the layout shows one sheet at a time, so a tap while either
     * sheet is open only closes it.
     */
    private void showBottomSheet() {
        if (mBottomSheet == null) {
            mBottomSheet = createBottomSheetView();
        }

        if (mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.dismissSheet();
        } else {
            mBottomSheetLayout.showWithSheetView(mBottomSheet);
        }
    }
    /**
     * Builds the price breakdown once; original price is goods_price times the night count, for
     * example "100" for 2 nights gives "¥200.00", and the fee and savings reuse platPrice and
     * saveMoney.
     */
    private View createBottomSheetView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_submit_order_detail,
                (ViewGroup) getWindow().getDecorView(), false);
        TextView tv_original_price = view.findViewById(R.id.tv_original_price);
        TextView tv_service_fee = view.findViewById(R.id.tv_service_fee);
        TextView tv_save_money = view.findViewById(R.id.tv_save_money);
        // Values are computed when the view is built and not updated afterwards, since
        // showBottomSheet reuses the view.
        double originalPrice = Double.parseDouble(goods_price)*jwNumber;
        tv_original_price.setText("¥"+decimalFormat.format(originalPrice));
        tv_service_fee.setText("¥"+decimalFormat.format(platPrice));
        tv_save_money.setText("¥"+decimalFormat.format(saveMoney));
        return view;
    }
    /**
     * Arrival time chosen in the time sheet; after the constructor step it never becomes null,
     * because it starts from the TextView text.
     */
    private String estimated_time;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    /**
     * Room count as a bare number string, such as "3" for "3间"; it fills both people_count and
     * room_num in the order request.
     */
    private String people_count;

    @BindView(R.id.up_pay_money_tv)
    TextView up_pay_money_tv;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.save_money_tv)
    TextView save_money_tv;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.stop_date_tv)
    TextView stop_date_tv;
    @BindView(R.id.start_week_tv)
    TextView start_week_tv;
    @BindView(R.id.stop_week_tv)
    TextView stop_week_tv;
    @BindView(R.id.yd_go_time_tv)
    TextView yd_go_time_tv;

    /**
     * Validates name and phone, builds the order form and posts it; a successful reply leads to
     * PayActivity, any other status shows the server message.
     */
    private void getDate() {
        String trim = phone_edit.getText().toString().trim();
        String trim1 = dy_name_tv.getText().toString().trim();
        List<OrderGoodsInfo> orderGoodsInfos = new ArrayList<>();
        OrderGoodsInfo orderGoodsInfo = new OrderGoodsInfo();
        orderGoodsInfo.setGoods_id(goods_id);
        orderGoodsInfo.setGoods_num(1);
        orderGoodsInfo.setGoods_type(1);
        orderGoodsInfos.add(orderGoodsInfo);
        // The suffix that the time sheet adds to the label is removed before sending, so only the
        // time such as "18:00" remains.
        String replace = this.estimated_time.replace("(房间将整晚保留)", "");
        discount_goods = new Gson().toJson(orderGoodsInfos);
        // trim() never returns null, so an empty phone or an empty name is what stops the request
        // here; discount_goods is already built at this point.
        if (trim1==null||trim==null||trim1.equals("")||trim.equals("")){
            ToastUtils.show("请输入手机号码或者入住人姓名");
            return;
        }

        Log.e("discount_goods", "discount_goods==" + discount_goods);
        Log.e("discount_goods", "人数=" + people_count);
        Log.e("discount_goods", "手机号码=" +trim);
        Log.e("discount_goods", "入住人名字=" +trim1);
        Log.e("discount_goods", "商品id=" + store_id);
        Log.e("discount_goods", "天数=" + timeDistance);
        Log.e("discount_goods", "结束日期=" + hotelEndDate);
        Log.e("discount_goods", "开始日期=" + hotelStartDate);
        Log.e("discount_goods", "预计到店=" + replace);
        Log.e("discount_goods", "用户id=" + UserInfo.getUserId());
        Map<String,String> maps = new HashMap<>();
        maps.put("user_id",""+UserInfo.getUserId());
        maps.put("store_id",""+store_id);
        // people_count and room_num carry the same value, the number picked in the room grid.
        maps.put("people_count",people_count);
        maps.put("room_num",""+people_count);
        // timeDistance goes out as-is, including -1 if the extra was missing.
        maps.put("day_num",""+timeDistance);
        maps.put("begin_date",hotelStartDate);
        maps.put("end_date",hotelEndDate);
        maps.put("mobile",trim);
        maps.put("discount_goods",discount_goods);
        maps.put("estimated_time",replace);
        maps.put("residents",trim1);

        promptDialog.showLoading("加载中...");

        // The loading dialog is dismissed in both callbacks before anything else is shown.
        HttpUntil.HttpPost(HttpUrl.GET_HOTL_ORDER_INFO, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("成功了吗", "失败");
                promptDialog.dismiss();
                ToastUtils.show("网络错误");

            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("成功了吗", "成功" + response);
                HotelSubnitModel hotelSubnitModel = new Gson().fromJson(response, HotelSubnitModel.class);
                // Only status 1 counts as success; the amount is formatted with two decimals and
                // passed with the order id, store name and store id.
                if (hotelSubnitModel.getStatus() == 1) {
                    mDf = new DecimalFormat("#0.00");
                    Intent intent = new Intent(HotelSubnitOderActivity.this, PayActivity.class);
                    intent.putExtra("actual_money", mDf.format(hotelSubnitModel.getData().getActual_money()));//需要支付金额
                    intent.putExtra("shop_name", store_name);//商铺名称
                    intent.putExtra("order_id", hotelSubnitModel.getData().getOrder_id());
                    intent.putExtra("store_id", store_id);
                    startActivity(intent);
                } else {
                    ToastUtils.show(hotelSubnitModel.getMessage());
                }
            }
        });
    }





}
