/*
 * Serves the chat SDK's image requests with Glide in two modes: a blocking call that returns the
 * decoded bitmap, and an async call that reports to a listener. Both pass width and height through
 * size(), so any value of 0 or less becomes Glide's original-size marker.
 */
package com.dorderel.fivecattle.UI.Eluson.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;

/**
 * Loads the pictures of the customer-service chat with Glide. A width or height of 0 or less
 * means the picture's own size.
 */
public class UnicornImageLoader implements com.qiyukf.unicorn.api.UnicornImageLoader {
    private final Context mContext;

    public UnicornImageLoader(Context context) {
        // The application context is kept when there is one, so the loader does not hold an
        // Activity and requests follow the application's lifetime.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Blocking load; the SDK calls it off the main thread. Returns null when it fails. */
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // submit returns a future and get waits for it; any failure, including interruption or
            // a decode error, ends up as a null bitmap.
            return Glide.with(mContext).asBitmap().load(uri).submit(size(width), size(height)).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The target is created with the requested size, which Glide uses instead of measuring a
        // view.
        Glide.with(mContext).asBitmap().load(uri).into(new CustomTarget<Bitmap>(size(width), size(height)) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) listener.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The message names the uri so the listener can tell which load failed.
                if (listener != null) listener.onLoadFailed(new Exception("image load failed: " + uri));
            }

            // Nothing to release: the bitmap went straight to the listener, and this target keeps
            // no reference to it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Example: size(0) and size(-1) give Target.SIZE_ORIGINAL, while size(300) gives 300.
     */
    private static int size(int value) {
        return value > 0 ? value : Target.SIZE_ORIGINAL;
    }
}
