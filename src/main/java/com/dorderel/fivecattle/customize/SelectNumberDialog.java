/*
 * Shows the given strings as a tappable list and reports the tapped string to the registered
 * listener, while a separate cancel control only dismisses the dialog. Tapping an item does not
 * dismiss the dialog by itself.
 */
package com.dorderel.fivecattle.customize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorderel.fivecattle.R;

import java.util.List;

/**
 * Lists the given numbers (e.g. the diner count); tapping one confirms it.
 */
public class SelectNumberDialog extends Dialog {
    private final List<String> mList;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String s);
    }

    public SelectNumberDialog(Context context, List<String> list) {
        super(context, R.style.store_dialog);
        mList = list;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_number);
        ListView listView = findViewById(R.id.store_number_list);
        // Each row inflates item_store_number and puts its string into that row's
        // store_number_text view.
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_store_number, R.id.store_number_text, mList));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, taps do nothing and the dialog stays open.
            if (clickListenerInterface != null) {
                // The tapped position indexes mList directly, which matches because the adapter
                // was built from the same list.
                clickListenerInterface.doConfirm(mList.get(position));
            }
        });
        findViewById(R.id.store_dialog_cancel).setOnClickListener(v -> dismiss());
    }
}
