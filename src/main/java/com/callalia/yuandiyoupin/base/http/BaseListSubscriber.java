/*
 * A subscriber base for list responses that routes a BaseListResult by status. Status 0 goes to
 * handleSuccess with the list, status 2 shows a one-time dialog, status 3 is silent, and any other
 * status goes to handleFail. The Context constructor turns on this class's own loading dialog,
 * which onStart shows and onCompleted dismisses, and it keeps the context that the status-2 dialog
 * needs.
 */
package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.loading.LoadingDialog;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public abstract class BaseListSubscriber<T> extends BaseSubscriber<BaseListResult<T>> {

    public BaseListSubscriber() {
    }

    /**
     * This calls the base no-argument constructor, so unlike the base Context constructor it posts
     * no bus event.
     */
    public BaseListSubscriber(Context context) {
        this.context = context;
        this.showLogding = true;
        loadingDialog = new LoadingDialog(context);
    }

    protected BaseListSubscriber(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    public BaseListSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    private Context context;
    /**
     * A latch where "y" allows a status-2 dialog and "x" blocks further ones until the user
     * presses OK, so repeated responses show only one dialog.
     */
    private String type = "y";
    private boolean showLogding = false;
    private LoadingDialog loadingDialog = null;

    @Override
    public void onStart() {
        super.onStart();
        if (!RxNetTool.isConnected(RxTool.getContext())) {
            onCompleted();
            RxToast.showToast("请检查网络连接");
        }
        if (showLogding) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        // This replaces the base onCompleted without calling it, so list subscribers post no bus
        // event and finish no adapter or refresh layout here.
        if (showLogding) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onNext(BaseListResult<T> baseResult) {
        if (baseResult.getStatus() == 0) {
            handleSuccess(baseResult.getResult());
            handSuccessResult(baseResult);
        } else if (baseResult.getStatus() == 2) {
            if (context != null && type.equals("y")) {
                type = "x";
                ZQShowView zqShowView = new ZQShowView(context);
                zqShowView.setText(baseResult.getMsg()).setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        type = "y";
                        // Posts the value 5 under the LOGIN_OUT code on the shared bus.
                        RxBus.getDefault().post(RxCodeConstants.LOGIN_OUT, 5);
                    }
                }).show();
            }

        } else if (baseResult.getStatus() == 3) {
            // 状态3不提示
        } else {
            handleFail(baseResult.getMsg());
        }
    }

    private void handSuccessResult(BaseListResult<T> baseResult) {

    }

    public abstract void handleSuccess(List<T> ts);


}
