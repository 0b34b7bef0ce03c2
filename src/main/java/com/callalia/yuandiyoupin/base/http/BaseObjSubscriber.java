/*
 * A subscriber base for single-object responses. Status 0 passes the result to handleSuccess and
 * then to the overridable handSuccessResult hook. Status 2 shows a dialog that posts a logout
 * event when OK is pressed, and any other status goes to handleFail.
 */
package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseObjSubscriber<T> extends BaseSubscriber<BaseObjResult<T>> {

    private Context context = null;
    /**
     * A latch that keeps only one status-2 dialog open at a time; it is reset to "y" when OK is
     * pressed.
     */
    private String type = "y";

    public BaseObjSubscriber() {
    }

    public BaseObjSubscriber(Context context) {
        this.context = context;
    }

    public BaseObjSubscriber(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    public BaseObjSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    @Override
    public void onNext(BaseObjResult<T> baseResult) {
        if (baseResult.getStatus() == 0) {
            handleSuccess(baseResult.getResult());
            handSuccessResult(baseResult);
        } else if (baseResult.getStatus() == 2) {
            // Without a context, status 2 is ignored silently.
            if (context != null && type.equals("y")) {
                type = "x";
                ZQShowView zqShowView = new ZQShowView(context);
                zqShowView.setText(baseResult.getMsg()).setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        type = "y";
                        RxBus.getDefault().post(RxCodeConstants.LOGIN_OUT, 5);
                    }
                }).show();
            }

        } else {
            // Unlike in the list subscriber, status 3 has no special case here and reaches
            // handleFail with its message.
            handleFail(baseResult.getMsg());
        }
    }

    public abstract void handleSuccess(T t);

    /**
     * Empty by default; subclasses override it to see the whole response after handleSuccess has
     * run.
     */
    public void handSuccessResult(BaseObjResult<T> baseResult) {

    }


}
