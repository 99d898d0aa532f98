/*
 * Fills the about screen's name and version texts and links two rows, one to the version-update
 * screen and one to the protocol screen with type 1.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ProtocolActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.tool.APKVersionCodeUtils;

/**
 * About: the app's name and version, with entries to the version check and the user agreement.
 */
public class AboveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_above);
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // The right-hand text of the title bar is not used on this screen; the null check allows
        // layouts that lack it.
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_above_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_above_version)).setText("版本 " + APKVersionCodeUtils.getVerName(this));
        // Each row only starts another screen; this activity stays in the back stack under it.
        findViewById(R.id.ll_above_version).setOnClickListener(v ->
                startActivity(new Intent(this, VersionUpdateActivity.class)));
        findViewById(R.id.ll_above_protocol).setOnClickListener(v ->
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("type", 1)));
    }
}
