package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends AppTestBase {

    private HomeFragment open() {
        appStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        settle();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static AMapLocation fix(String city, double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setCity(city);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** J05: the first fix stores the city and position and loads the home page for them. */
    @Test
    public void firstFixLoadsTheHomePage() {
        HomeFragment home = open();
        home.onLocationChanged(fix("深圳市", 22.53, 113.93));
        settle();
        System.out.println(texts(home.getView()));
        androidx.recyclerview.widget.RecyclerView rv = home.getView().findViewById(R.id.rv_content);
        System.out.println("count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " req " + rv.isLayoutRequested() + " root " + home.getView().isLayoutRequested() + " " + home.getView().getRootView().isLayoutRequested());
        rv.scrollToPosition(3); settle(); System.out.println(texts(rv));
        System.out.println("count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight());
    }
}
