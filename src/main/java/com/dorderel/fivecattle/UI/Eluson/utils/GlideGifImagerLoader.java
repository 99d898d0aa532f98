/*
 * Lets the customer-service chat SDK draw animated GIFs through Glide into the view it supplies.
 */
package com.dorderel.fivecattle.UI.Eluson.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

/**
 * Loads the animated GIFs of the customer-service chat with Glide.
 */
public class GlideGifImagerLoader implements UnicornGifImageLoader {
    private final Context mContext;

    public GlideGifImagerLoader(Context context) {
        mContext = context;
    }

    @Override
    public void loadGifImage(String url, ImageView imageView, String imgName) {
        // A null view ends the call before Glide is reached.
        if (imageView == null) return;
        // Without a stored context, the view's own context is used.
        Context context = mContext != null ? mContext : imageView.getContext();
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
