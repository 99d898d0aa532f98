package com.dorderel.fivecattle.UI.My.Customer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Help and customer service: hands over to the Qiyu (Unicorn) chat screen and closes, so back
 * returns to where the user came from.
 */
public class CustomerServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Unicorn.openServiceActivity(this, "客服", new ConsultSource("", "帮助与客服", ""));
        finish();
    }
}
