/*
 * Full-screen picture pager: onCreate reads the address list and start index from the Intent,
 * builds a PagerAdapter that makes one ImageView per page and loads it with GlideImageLoader, and
 * keeps an "n/total" indicator in step through a page change listener. Tapping any picture
 * finishes the activity.
 */
package com.dorderel.fivecattle.customize.NineGrid;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;

/**
 * Pages through the pictures of extra "imageList", starting at "start_item_image_position";
 * a tap closes it.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private ArrayList<String> mImageList;
    private TextView mTvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        mImageList = getIntent().getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list, so the pager has no pages and the indicator reads
        // "0/0".
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        int start = getIntent().getIntExtra("start_item_image_position", 0);
        ViewPager viewPager = findViewById(R.id.store_preview_pager);
        mTvIndicator = findViewById(R.id.store_preview_indicator);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself, so the view and its key are the
                // same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new ImageView; destroyItem removes it once the pager drops the
                // page.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideImageLoader.displayImage(ImagePreviewActivity.this, mImageList.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // A start outside the list is ignored and the pager stays on the first page.
        if (start >= 0 && start < mImageList.size()) {
            // false jumps straight to the start page without a scroll animation.
            viewPager.setCurrentItem(start, false);
        }
        // Sets the indicator once for the first page, since no page change is reported when the
        // pager stays on page 0.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions count from 0, so page index 2 of 5 shows "3/5".
        mTvIndicator.setText(mImageList.isEmpty() ? "0/0" : (position + 1) + "/" + mImageList.size());
    }
}
