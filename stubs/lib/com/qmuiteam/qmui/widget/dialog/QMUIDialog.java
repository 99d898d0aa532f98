// Stand-in for QMUI 1.x (com.qmuiteam.qmui): a message dialog with actions, on a real AlertDialog
// (one action: positive; two: negative, positive; three: negative, neutral, positive).
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AlertDialog {
    protected QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private CharSequence title, message;
        private final List<CharSequence> texts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        /** themeResId 0 means the context's default dialog theme. */
        public QMUIDialog create(int themeResId) {
            final QMUIDialog dialog = new QMUIDialog(context, themeResId);
            if (title != null) dialog.setTitle(title);
            dialog.setMessage(message);
            // Actions past the third are dropped in this stub, unlike QMUIDialog, which shows
            // every action that was added.
            int n = Math.min(texts.size(), 3);
            int[] slots = n == 1 ? new int[]{BUTTON_POSITIVE} : n == 2 ? new int[]{BUTTON_NEGATIVE, BUTTON_POSITIVE}
                    : new int[]{BUTTON_NEGATIVE, BUTTON_NEUTRAL, BUTTON_POSITIVE};
            for (int i = 0; i < n; i++) {
                final int index = i;
                // Choosing an action closes the dialog in this stub, as AlertDialog buttons do,
                // unlike QMUIDialog, where the listener has to call dismiss itself.
                dialog.setButton(slots[i], texts.get(i), (DialogInterface d, int which) -> {
                    if (listeners.get(index) != null) listeners.get(index).onClick(dialog, index);
                });
            }
            return dialog;
        }
    }
}
