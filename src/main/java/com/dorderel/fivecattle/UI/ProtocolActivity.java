/*
 * Shows an agreement screen whose title depends on the type intent extra, which defaults to 1 when
 * absent.
 */
package com.dorderel.fivecattle.UI;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    private int type = 1;
    @BindView(R.id.tv_content)
    TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so textView is
        // already filled by then.
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        setContext(); //设置内容
    }



    private void setContext() {
        // Only type 1 sets a title; other values leave the activity's existing title unchanged.
        if (type == 1) {
            setTitle("五牛惠生活用户协议");
        }
    }

}
