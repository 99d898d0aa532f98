/*
 * Binds the tag text and delete icon of a QuestionTagAdapter.ViewHolder from a row view, and nulls
 * both on unbind.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class QuestionTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionTagAdapter.ViewHolder target;

    public QuestionTagAdapter$ViewHolder_ViewBinding(QuestionTagAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks this id or the view there has another type.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionTagAdapter.ViewHolder target = this.target;
        // Guards against unbinding twice, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.ivDelete = null;
    }
}
