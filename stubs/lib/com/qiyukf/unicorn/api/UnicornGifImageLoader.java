// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): the GIF loader the app supplies.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imgName);
}
