/*
 * Static helpers that load an image into an ImageView through Glide, each with a different shape
 * or size. Every method first turns its string into a load target. A non-empty value that holds
 * neither "http" nor "file" is treated as a server-relative path and prefixed with
 * HttpUrl.IMGET_BASE_URL; anything else, including null or empty, goes to Glide unchanged. Each
 * request uses DiskCacheStrategy.ALL and falls back to a bundled mipmap on error. The methods
 * share no state, so they can be called in any order.
 */
package com.dorderel.fivecattle.tool;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.GlideCircleWithBorder;
import com.dorderel.fivecattle.http.HttpUrl;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glid图片加载工具类
 */
public class GlideImageLoader {

    /**
     * 加载图片-原图显示
     * @param imgUrl
     * @param imageView
     */
    public static void displayImage(Context context, String imgUrl, final ImageView imageView) {
        String imgUrl1 = "";
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.contains("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }
        // One drawable serves as both placeholder and error image, so the view shows it before the
        // result arrives and after a failure.
        int resId=R.mipmap.ic_image_null;
        Glide.with(context)
                .load(imgUrl1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .placeholder(resId)//设置占位图片
                .into(imageView);
    }

    /**
     * 加载图片-指定大小显示
     * @param url
     * @param imageView
     */
    public static void displayImage(Context context, String url, final ImageView imageView, int width, int height) {
        String imgUrl = "";
        if (!TextUtils.isEmpty(url) && !url.contains("http") && !url.contains("file")) {
            imgUrl = HttpUrl.IMGET_BASE_URL + url;
        } else {
            imgUrl = url;
        }
        int resId= R.mipmap.ic_image_null;
        // override makes Glide decode to width x height pixels instead of the ImageView's measured
        // size, e.g. 200 x 200 even inside a larger view.
        RequestOptions options = new RequestOptions().override(width, height);

        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .placeholder(resId)//设置占位图片
                .into(imageView);
    }

    /**
     * 加载角圆度图片
     * @param imgUrl
     * @param imageView
     */
    public static void displayRoundedCornersImage(Context context, String imgUrl, ImageView imageView) {
        String imgUrl1 = "";
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.contains("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }
        int resId= R.mipmap.ic_image_null;
        // 将偏移量转为具体值
        int dp2px = DensityUtil.dip2px(context, 5);
        // 角度部分
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(dp2px, 0)
        );

        // Only an error image is set in this overload; no placeholder is given for the loading
        // time.
        Glide.with(context)
                .load(imgUrl1)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .into(imageView);
    }

    /**
     * 加载角圆度图片
     * @param imgUrl
     * @param imageView
     */
    public static void displayRoundedCornersImage(Context context, String imgUrl, ImageView imageView, int width, int height) {
        String imgUrl1 = "";
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.contains("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }
        int resId=R.mipmap.ic_image_null;
        // 将偏移量转为具体值
        int dp2px = DensityUtil.dip2px(context, 5);
        // 角度部分和尺寸规格
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(dp2px, 0)
        ).override(width, height);
        // Corner radius and target size travel together in one RequestOptions, applied before the
        // cache, error and placeholder settings.
        Glide.with(context)
                .load(imgUrl1)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .placeholder(resId)//设置占位图片
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param imgUrl
     * @param imageView
     */
    public static void displayCircleImage(Context context, String imgUrl, ImageView imageView) {

        String imgUrl1 = "";
        // This overload tests with startsWith rather than contains, so a relative path such as
        // "img/http1.png" is still prefixed here, but the other methods would load it raw.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http") && !imgUrl.startsWith("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }
        // Circle loads fall back to the head mipmap instead of the general empty-image one.
        int resId=R.mipmap.ic_head_null;

        // circleCrop center-crops the bitmap to a square and masks it to a circle; no placeholder
        // is set here.
        Glide.with(context)
                .load(imgUrl1)
                .apply(new RequestOptions().circleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param imgUrl
     * @param imageView
     */
    public static void displayCircleImage(Fragment context, String imgUrl, ImageView imageView) {
        String imgUrl1 = "";
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.contains("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }
        int resId=R.mipmap.ic_head_null;

        // Glide.with(Fragment) ties the request to the fragment's lifecycle, so it is paused and
        // cleared along with that fragment.
        Glide.with(context)
                .load(imgUrl1)
                .apply(new RequestOptions().circleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)//设置错误图片
                .placeholder(resId)//设置占位图片
                .into(imageView);
    }

    /**
     * Loads a head image through the custom GlideCircleWithBorder transformation, which is given
     * the context, a border width of 2 and white as the border colour.
     */
    public static void displayCircleWithBorderImage(Context context, String imgUrl, ImageView imageView) {
        String imgUrl1 = "";
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.contains("file")) {
            imgUrl1 = HttpUrl.IMGET_BASE_URL + imgUrl;
        } else {
            imgUrl1 = imgUrl;
        }

        int borderWidth = 2;
        int borderColor = Color.WHITE;

        // Every setting, the disk cache included, lives in one RequestOptions here; the error
        // image is passed as a Drawable read from resources, and the placeholder uses the same
        // mipmap by resource id.
        RequestOptions options = new RequestOptions()
                .error(context.getResources().getDrawable(R.mipmap.ic_head_null))//错误图片
                .placeholder(R.mipmap.ic_head_null)//占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                .transform(new GlideCircleWithBorder(context,borderWidth,borderColor));
        Glide.with(context)
                .load(imgUrl1)
                .apply(options)
                .into(imageView);
    }

}
