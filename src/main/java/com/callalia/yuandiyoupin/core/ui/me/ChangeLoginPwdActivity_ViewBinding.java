/*
 * Looks up the old-password, new-password, confirmation and submit views under the given root and
 * stores them in ChangeLoginPwdActivity's fields. unbind nulls those fields and may run only once.
 * Each lookup throws if its id is absent or the view has a different type.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    private ChangeLoginPwdActivity target;

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
        // Searching from the decor view means setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target, View source) {
        this.target = target;

        target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
        target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
        target.etPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_again, "field 'etPwdNewAgain'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeLoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the exception above.
        this.target = null;

        target.etPwdOld = null;
        target.etPwdNew = null;
        target.etPwdNewAgain = null;
        target.tvSubmit = null;
    }
}
