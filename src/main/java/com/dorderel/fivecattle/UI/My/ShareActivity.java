/*
 * Downloads the user's share QR codes into data, builds one page view per entry in pages and hands
 * these prebuilt views to a ViewPager through an inline PagerAdapter. data and pages stay
 * index-aligned, so the pager's current item picks both the page to save and the entry whose image
 * and text are shared. The previous and next buttons step the pager, and updateArrows hides each
 * one at its end. saveViewToGallery is static so other screens can store any laid-out view as an
 * image.
 */
package com.dorderel.fivecattle.UI.My;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ShareQRCodeBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's share QR codes (one per store order, each valid until its date), paged with previous
 * and next. A code can be saved to the gallery or shared to WeChat or QQ. With no code yet the
 * screen invites the user to go and consume.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.ll_no_code)
    LinearLayout llNoCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Entries from the last successful load; cleared and refilled together with pages.
     */
    private final List<ShareQRCodeBean> data = new ArrayList<>();
    /**
     * One inflated view per entry of data, at the same index. The adapter only attaches and
     * detaches these views and never inflates.
     */
    private final List<View> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("分享");
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        // The arrows are made invisible at the ends, and invisible views take no taps, so these
        // steps stay within the pages.
        llPrevious.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        llNext.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        // Page changes made by swiping and by the arrows both refresh the arrows.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows();
            }
        });
        // Hides the code area while loading, so an empty pager is not shown before the reply
        // arrives.
        showCodes(false);
        listShareQRCode();
    }

    private void listShareQRCode() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.LIST_SHARE_QRCODE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_SHARE_QRCODE", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList back = gson.fromJson(response, ResponseList.class);
                if (back.isStatus()) {
                    List<ShareQRCodeBean> list = gson.fromJson(back.getData(), new TypeToken<List<ShareQRCodeBean>>() {
                    }.getType());
                    // Cleared before adding so a reload replaces rather than appends; a null list
                    // leaves data empty.
                    data.clear();
                    if (list != null) {
                        data.addAll(list);
                    }
                    setPages();
                } else {
                    ToastUtils.show(back.getMsg());
                }
                // Runs for both outcomes. After a failed load data is unchanged, so on the first
                // load the no-code view stays.
                showCodes(!data.isEmpty());
            }
        });
    }

    private void setPages() {
        pages.clear();
        for (ShareQRCodeBean bean : data) {
            // Inflated with the pager as parent for its layout params but not attached;
            // instantiateItem attaches it later.
            View page = LayoutInflater.from(this).inflate(R.layout.item_share_qr_code, viewPager, false);
            GlideImageLoader.displayImage(this, bean.getShare_qrcode(), page.findViewById(R.id.iv_share_qr_code));
            ((TextView) page.findViewById(R.id.tv_share_store_name)).setText(bean.getStore_name());
            ((TextView) page.findViewById(R.id.tv_share_content)).setText(bean.getContent());
            ((TextView) page.findViewById(R.id.tv_share_effective_date)).setText(
                    TextUtils.isEmpty(bean.getEffective_date()) ? "" : "有效期至：" + bean.getEffective_date());
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are their own keys, so a view matches only the object instantiateItem
                // returned for it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view from the pager keeps it in pages, ready to be added again.
                container.removeView((View) object);
            }
        });
        // Called here as well as on page change, since setting an adapter need not fire
        // onPageSelected for the first page. With three pages at index 0, previous is hidden and
        // next is shown; with one page both are hidden.
        updateArrows();
    }

    private void showCodes(boolean hasCode) {
        llQrCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        llNoCode.setVisibility(hasCode ? View.GONE : View.VISIBLE);
    }

    private void updateArrows() {
        int current = viewPager.getCurrentItem();
        // INVISIBLE rather than GONE keeps each arrow's space, so the row layout does not shift at
        // the ends.
        llPrevious.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        llNext.setVisibility(current < pages.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.tv_QQ, R.id.weChat, R.id.tv_save, R.id.tv_go_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_pay:
                // CLEAR_TOP returns to a NewMainActivity already in the stack, closing the screens
                // above it.
                startActivity(new Intent(this, NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.tv_save:
                // Without pages there is nothing to draw, so the tap does nothing.
                if (!pages.isEmpty()) {
                    saveViewToGallery(this, pages.get(viewPager.getCurrentItem()));
                }
                break;
            case R.id.weChat:
                share(true);
                break;
            case R.id.tv_QQ:
                share(false);
                break;
            default:
                break;
        }
    }

    private void share(boolean weChat) {
        // There is nothing to share before a code has loaded.
        if (data.isEmpty()) {
            return;
        }
        ShareQRCodeBean bean = data.get(viewPager.getCurrentItem());
        String pic = bean.getShare_qrcode() == null ? "" : bean.getShare_qrcode();
        // A value without "http" is treated as a server path and prefixed; for example,
        // "/upload/a.png" becomes BASE_URL followed by "/upload/a.png".
        String picUrl = pic.contains("http") ? pic : HttpUrl.BASE_URL + pic;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(bean.getStore_name());
        oks.setTitleUrl(picUrl);
        // Empty content falls back to a fixed invitation text.
        oks.setText(TextUtils.isEmpty(bean.getContent()) ? "扫码一起来五牛惠生活吧" : bean.getContent());
        oks.setImageUrl(picUrl);
        oks.setUrl(picUrl);
        // Only the WeChat button fixes a platform; for QQ no platform is set before show.
        if (weChat) {
            oks.setPlatform(Wechat.NAME);
        }
        oks.show(this);
    }

    /**
     * Draws view into a bitmap and puts it in the gallery; when the gallery refuses, the PNG goes
     * to the app's pictures folder instead.
     */
    static void saveViewToGallery(Activity activity, View view) {
        // A view with no size yet, such as one never laid out, cannot be drawn into a bitmap, so
        // the save fails early.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.show("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white in the saved
        // image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The millisecond timestamp gives each save its own title and file name.
        String title = "share_" + System.currentTimeMillis();
        String uri = null;
        try {
            // A null return and an exception are handled alike: both leave uri null and lead to
            // the file fallback.
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        } catch (Exception e) {
            Log.e("saveViewToGallery", "" + e.getMessage());
        }
        if (uri == null) {
            // Tries the app-specific external pictures folder first, then internal files when
            // external storage is unavailable.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, title + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // uri then holds a file path rather than a content URI; only whether it is null
                // decides the toast.
                uri = file.getAbsolutePath();
            } catch (Exception e) {
                Log.e("saveViewToGallery", "" + e.getMessage());
            }
        }
        ToastUtils.show(uri != null ? "图片已保存" : "保存失败");
    }
}
