/*
 * Centred XPopup dialog that hosts a slider Captcha taken from layout_huakuaiwindow. A successful
 * slide shows a toast, closes the popup and posts RxCodeConstants.is_code on the default RxBus.
 * Failures only show toasts, and the popup stays open.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.widget.Toast;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.luozm.captcha.Captcha;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class HuaKuaiWindow extends CenterPopupView {
    private Context mContext;

    public HuaKuaiWindow(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Max size and animator just defer to CenterPopupView, so the popup uses its default size
     * limits and animation.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_huakuaiwindow;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
    private Captcha captcha;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must contain a Captcha with id captCha, otherwise the calls below fail on
        // null.
        captcha = findViewById(R.id.captCha);
        //最大失败次数为10
        captcha.setMaxFailedCount(10);
        // Each callback shows a toast and returns a message string to the Captcha.
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                dismiss();
                // The payload is the literal string "time", not the elapsed time, so subscribers
                // react to the event code alone.
                RxBus.getDefault().post(RxCodeConstants.is_code,"time");


                // For example, time 1500 returns "验证通过,耗时1500毫秒".
                return "验证通过,耗时" + time + "毫秒";
            }

            @Override
            public String onFailed(int failedCount) {
                Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                return "验证失败,已失败" + failedCount + "次";
            }

            @Override
            public String onMaxFailed() {
                // Reaching the limit shows the lock message but does not dismiss the popup.
                Toast.makeText(mContext, "验证超过次数，你的帐号被封锁", Toast.LENGTH_SHORT).show();
                return "验证失败,帐号已封锁";
            }
        });
    }
}
