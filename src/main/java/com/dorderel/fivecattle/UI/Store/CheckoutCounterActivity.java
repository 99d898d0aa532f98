/*
 * Checkout screen. The toggle hides the ll_fanbei section while it is on and shows it while it is
 * off. The agreement checkbox enables the settle button only while it is checked. The settle
 * button opens PayActivity.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.customize.ToggleButton;

public class CheckoutCounterActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.ll_fanbei)
    LinearLayout llFanBei;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieYi;
    @BindView(R.id.tv_jiesuan)
    TextView tvJieSuan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_checkout_counter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        tvRight.setVisibility(View.GONE);
        setTitle("收银台");
        // Only toggle changes after this point affect llFanBei; its first visibility comes from
        // the layout.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Example: on gives GONE and off gives VISIBLE.
                llFanBei.setVisibility(on?View.GONE:View.VISIBLE);
            }
        });

        cbXieYi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked state is copied straight to the enabled flag, so unchecking the box
                // disables settlement again.
                tvJieSuan.setEnabled(b);
            }
        });
    }


    @OnClick({R.id.tv_jiesuan})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.tv_jiesuan:
                // PayActivity is started without any extras.
                startActivity(new Intent(CheckoutCounterActivity.this,PayActivity.class));
                break;
        }
    }
}
