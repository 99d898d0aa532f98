package com.dorderel.fivecattle.customize;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankCardTextWatcherTest {

    /** Digits typed one by one are grouped by four; a digit deleted mid-number regroups and the cursor stays after the digit before it. */
    @Test
    public void groupsByFourWhileTypingAndDeleting() {
        EditText card = new EditText(RuntimeEnvironment.getApplication());
        BankCardTextWatcher.bind(card);
        for (char c : "622202123".toCharArray()) card.getText().insert(card.getSelectionEnd(), String.valueOf(c));
        assertEquals("6222 0212 3", card.getText().toString());
        assertEquals(11, card.getSelectionEnd());
        card.setSelection(6);
        card.getText().delete(5, 6);
        assertEquals("6222 2123", card.getText().toString());
        assertEquals(4, card.getSelectionEnd());
        card.setText("6222-0212 3456a78");
        assertEquals("6222 0212 3456 78", card.getText().toString());
    }
}
