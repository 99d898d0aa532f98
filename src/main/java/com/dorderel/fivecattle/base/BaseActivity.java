/*
 * Sets up what every screen shares: it registers the screen with MyApplication, creates a
 * PromptDialog with a shared cancel button, and wires the title and back views if the layout has
 * them.
 */
package com.dorderel.fivecattle.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 子类先 setContentView 和 ButterKnife.bind，再调 super.onCreate；这里接上公共标题栏
 * (title 标题，iv_back 返回交给 onClick) 和加载提示框。
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected PromptDialog promptDialog;
    /**
     * A cancel button with no click handler, kept ready for subclasses to use in their prompt
     * dialogs.
     */
    protected PromptButton cancle;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        promptDialog = new PromptDialog(this);
        cancle = new PromptButton("取消", null);
        // Both lookups return null when the layout lacks the view, which is why setTitle and the
        // back wiring check for null.
        tvTitle = findViewById(R.id.title);
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    /**
     * Java picks this String overload over Activity.setTitle(CharSequence) for String arguments,
     * and it only changes the title view.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick keeps the back action only if it calls super.onClick.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
