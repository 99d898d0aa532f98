// Stand-in for the bank-card OCR library (cn.com.bluemoon.cardocr.lib): card scanning needs the camera and the
// recognition engine, which are not rebuilt; the screen says so and returns RESULT_CANCELED (the card number
// is then typed in by hand).
package cn.com.bluemoon.cardocr.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.bluemoon.cardocr.lib.common.CardType;

public class CaptureActivity extends Activity {
    public static void startAction(Activity activity, CardType type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra("type", type), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setText("银行卡识别不可用，请手动输入卡号");
        root.addView(tip);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        setContentView(root);
    }
}
