/*
 * Looks up the avatar, user name and like count views of a QuestionLikeAdapter.ViewHolder in a row
 * view, and nulls them again on unbind.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class QuestionLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionLikeAdapter.ViewHolder target;

    public QuestionLikeAdapter$ViewHolder_ViewBinding(QuestionLikeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with this id or if that view has another type.
        // The quoted text names the field in that error.
        target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionLikeAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headPic = null;
        target.tvUserName = null;
        target.tvLikeCount = null;
    }
}
