/*
 * Shows where a store is. onCreate reads the name, address, coordinates and logo URL from separate
 * extras. When a StoreInfoBean is passed as "info", its fields replace all of them. It then fills
 * the labels and loads the logo with rounded corners.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.StoreDetailsBean;
import com.dorderel.fivecattle.tool.GlideImageLoader;

/**
 * Shows a store's logo, name, address and position, from the extras name/addr/lat/lng/url
 * or from a whole store info under "info".
 */
public class StoreLocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_location);
        String name = getIntent().getStringExtra("name");
        String addr = getIntent().getStringExtra("addr");
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String url = getIntent().getStringExtra("url");
        Object info = getIntent().getSerializableExtra("info");
        // The bean wins over the separate extras. A missing or differently typed "info" leaves the
        // extras in use, and any absent extra stays null.
        if (info instanceof StoreDetailsBean.StoreInfoBean) {
            StoreDetailsBean.StoreInfoBean storeInfo = (StoreDetailsBean.StoreInfoBean) info;
            name = storeInfo.getStore_name();
            addr = storeInfo.getStore_address();
            // Coordinates are turned into text for the position label, which shows longitude
            // before latitude.
            lat = String.valueOf(storeInfo.getStore_latitude());
            lng = String.valueOf(storeInfo.getStore_longitude());
            url = storeInfo.getStore_logo();
        }
        ((TextView) findViewById(R.id.tv_title)).setText("商家位置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_store_name)).setText(name);
        ((TextView) findViewById(R.id.tv_store_address)).setText(addr);
        ((TextView) findViewById(R.id.tv_store_position)).setText("经度：" + lng + "    纬度：" + lat);
        // The logo URL comes from the bean when one is present, otherwise from the "url" extra.
        GlideImageLoader.displayRoundedCornersImage(this, url, findViewById(R.id.iv_store_logo));
    }
}
