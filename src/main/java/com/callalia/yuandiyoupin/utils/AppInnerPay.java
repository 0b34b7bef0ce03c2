/*
 * Gates in-app payment behind account checks before it opens a six-position password keypad
 * dialog. Each method either redirects the user and returns null, or shows the keypad and returns
 * it, so callers must check for null.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.me.RealNameAuthActivity;
import com.callalia.yuandiyoupin.core.ui.me.SetPayPwdActivity;
import com.vondear.rxtool.RxActivityTool;

public class AppInnerPay {


    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }


    /**
     * 校验支付密码 并且输入支付密码
     *
     * @return
     */
    public PasswordKeypad verifyPayPwd(FragmentManager fragmentManager, Context activity, OnCallBack callBack) {



        // Real-name verification is checked before the pay password. A user missing both sees only
        // the real-name toast and screen, and null is returned.
        if (!UserInfo.getInstance().isSmrz()) {
            ToastUtils.showLongSafe("请先实名认证！");
            RxActivityTool.skipActivity(activity, RealNameAuthActivity.class);
            return null;
        }


        if (!UserInfo.getInstance().isSetPayPwd()) {
            ToastUtils.showLongSafe("请设置支付密码！");
            RxActivityTool.skipActivity(activity, SetPayPwdActivity.class);
            return null;
        }


        // The keypad is shown under the tag "PasswordKeypad" on the given FragmentManager. The
        // entered password reaches callBack, not the return value.
        PasswordKeypad keypad = new PasswordKeypad();
        keypad.setPasswordCount(6);
        keypad.setCallback(callBack);
        keypad.show(fragmentManager, "PasswordKeypad");
        return keypad;
    }
    public interface InputListner {

        void onFinish(boolean input);

    }


    /**
     * Same flow as verifyPayPwd, but without the real-name check. Only a missing pay password
     * stops the keypad from opening.
     */
    public PasswordKeypad verifyPayPwdnorealname(FragmentManager fragmentManager, Context activity, OnCallBack callBack) {



        if (!UserInfo.getInstance().isSetPayPwd()) {
            ToastUtils.showLongSafe("请设置支付密码！");
            RxActivityTool.skipActivity(activity, SetPayPwdActivity.class);
            return null;
        }
        PasswordKeypad keypad = new PasswordKeypad();
        keypad.setPasswordCount(6);
        keypad.setCallback(callBack);
        keypad.show(fragmentManager, "PasswordKeypad");
        return keypad;
    }
}
