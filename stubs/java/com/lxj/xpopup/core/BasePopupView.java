// Stand-in for XPopup (com.lxj.xpopup): a popup view shown in its own Dialog; onCreate runs once,
// after its content is built.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Builds the popup's content; called once, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0: as wide as the content needs. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0: as high as the content needs. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            initPopupContent();
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
