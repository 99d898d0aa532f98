/*
 * Creates the three tab fragments once and then only hides or shows them, so each keeps its state
 * while another tab is open. The radio group's listener is the single path that switches tabs, and
 * initFragment2 and the start-up check both reach it by checking a button. The city is resolved
 * once in onCreate into the static CITY and AREA. applyCityToHome passes it to HomeFragment a
 * single time, as soon as that fragment has a view, whether in onStart or on a later switch to
 * Home.
 */
package com.dorderel.fivecattle.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import java.util.HashSet;
import java.util.Set;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * The older main screen: tabs Home, Nearby and Find in a bottom radio group. CITY and AREA hold
 * the city and area the tabs load for (the picked "select_city"/"select_area", else the located
 * city). Started with isNearBy=true and category_id it opens Nearby filtered by that category.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static and public, so other screens read the same value. It is left empty when there is
     * neither a picked nor a located city, and then applyCityToHome does nothing.
     */
    public static String CITY = "";
    public static String AREA = "";
    public static PromptDialog promptDialog;

    public RadioGroup radioGroup;
    private HomeFragment homeFragment;
    private NearbyFragment nearbyFragment;
    private FindFragment findFragment;
    private Fragment currentFragment;
    private final Set<Fragment> addedFragments = new HashSet<>();
    /**
     * Turns true after the first setCityData, so the home tab is handed the city at most once per
     * activity.
     */
    private boolean cityApplied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String selectCity = SharedPreferencesUtil.getString(this, "select_city", "");
        // With no picked city, the located city is used with no area; a picked city brings its
        // picked area with it.
        if (TextUtils.isEmpty(selectCity)) {
            CITY = TextUtils.isEmpty(UserInfo.getCity()) ? "" : UserInfo.getCity();
            AREA = "";
        } else {
            CITY = selectCity;
            AREA = SharedPreferencesUtil.getString(this, "select_area", "");
        }
        promptDialog = new PromptDialog(this);

        homeFragment = new HomeFragment();
        nearbyFragment = new NearbyFragment();
        findFragment = new FindFragment();
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_nearby) {
                showFragment(nearbyFragment);
            } else if (checkedId == R.id.rb_find) {
                showFragment(findFragment);
            } else {
                showFragment(homeFragment);
                // When the app opened on Nearby, Home is first added here. Running the pending
                // transaction now lets its view exist before applyCityToHome checks for it.
                if (!cityApplied) {
                    getSupportFragmentManager().executePendingTransactions();
                    applyCityToHome();
                }
            }
        });

        // With isNearBy the home button is never checked at start; a missing or empty category_id
        // becomes "0".
        if (getIntent().getBooleanExtra("isNearBy", false)) {
            String categoryId = getIntent().getStringExtra("category_id");
            initFragment2("", "", TextUtils.isEmpty(categoryId) ? "0" : categoryId);
        } else {
            radioGroup.check(R.id.rb_home);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The home tab loads for the city only once its views exist.
        applyCityToHome();
    }

    private void applyCityToHome() {
        // Any failing check returns without setting the flag, so a later call retries.
        if (!cityApplied && homeFragment.getView() != null && !TextUtils.isEmpty(CITY)) {
            cityApplied = true;
            homeFragment.setCityData(CITY, AREA);
        }
    }

    /**
     * Opens the Nearby tab filtered by a category (first-level name, category name, category id).
     */
    public void initFragment2(String firstCategoryName, String categoryName, String categoryId) {
        // Checking the button runs the listener, which shows the Nearby fragment before the
        // category is set on it.
        radioGroup.check(R.id.rb_nearby);
        nearbyFragment.setCategory(categoryName, firstCategoryName, categoryId);
    }

    private void showFragment(Fragment fragment) {
        if (fragment == currentFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        // Set.add is true only the first time a fragment is seen. For example, Home then Nearby
        // hides Home and adds Nearby; going back to Home hides Nearby and shows Home.
        if (addedFragments.add(fragment)) {
            transaction.add(R.id.fl_main_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }
}
