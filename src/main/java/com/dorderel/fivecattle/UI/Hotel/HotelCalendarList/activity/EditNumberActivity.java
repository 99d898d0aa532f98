/*
 * Shows the activity_edit_number layout and closes itself when the view with id ido is tapped,
 * handing control back to whatever screen started it.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorderel.fivecattle.R;

public class EditNumberActivity extends Activity {

    private EditText pay_num_edt;
    private int number;
    private SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; before it, findViewById returns null and the listener call
        // would throw.
        setContentView(R.layout.activity_edit_number);
        findViewById(R.id.ido).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
