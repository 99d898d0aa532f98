package com.dorderel.fivecattle.myInterface;

import android.widget.ImageView;

import java.util.List;

/**
 * Click on one picture of a nine-grid: the row, the picture's index, its url and all urls.
 */
public interface OnItemPictureClickListener {
    void onItemPictureClick(int itemPostion, int i, String url, List<String> urlList, ImageView imageView);
}
