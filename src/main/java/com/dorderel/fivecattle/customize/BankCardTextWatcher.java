/*
 * Reformats an EditText's content after every edit: it collects the digits, regroups them with a
 * space before every fourth, writes the result back and puts the cursor after the digit it
 * followed before. A flag stops the write-back from re-entering the watcher.
 */
package com.dorderel.fivecattle.customize;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank card number in groups of four digits ("6222 0212 3456 7890"), keeping the cursor
 * after the same digit while typing or deleting.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, because s.replace fires afterTextChanged again;
     * without it the call would recurse.
     */
    private boolean formatting;

    /**
     * Private so bind is the only way to attach one watcher to its own EditText.
     */
    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        // Counts digits left of the cursor, since spaces before it move when regrouped.
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            // After each digit before the old cursor, newCursor becomes the current length.
            // Example: "62220" with cursor 5 gives "6222 0" and newCursor 6, past the inserted
            // space.
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Returning when nothing changed ends the second, re-entered pass and leaves the cursor
        // alone.
        if (formatted.toString().equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        // Math.min keeps the selection inside the text length.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
        formatting = false;
    }
}
