// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): shares the title, text, link and image file through
// the system share chooser (ACTION_SEND), aimed at WeChat when a WeChat platform is set and WeChat is installed.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private String title, titleUrl, text, imageUrl, imagePath, url, comment, platform;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * ShareSDK shows its own share panel and posts through the platform; this stub only sends an
     * ACTION_SEND intent, and imageUrl and comment are stored but never read.
     */
    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, !TextUtils.isEmpty(url) ? url : titleUrl}) {
            if (!TextUtils.isEmpty(part)) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (title != null) send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (!TextUtils.isEmpty(imagePath)) send.setType("image/*").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(imagePath)));
        if (Wechat.NAME.equals(platform) || WechatMoments.NAME.equals(platform)) {
            Intent direct = new Intent(send).setPackage("com.tencent.mm");
            if (direct.resolveActivity(context.getPackageManager()) != null) send = direct;
        }
        Intent chooser = send.getPackage() != null ? send : Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
