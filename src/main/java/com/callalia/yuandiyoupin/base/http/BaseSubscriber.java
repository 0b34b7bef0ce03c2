/*
 * A common base for the app's Rx subscribers that checks connectivity on start. On completion or
 * error it posts false under bus code 0, refreshes an attached adapter and finishes an attached
 * refresh layout. Errors are logged with their stack trace and passed to handleFail, whose default
 * shows a toast; subclasses supply onNext.
 */
package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.loading.LoadingDialog;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public BaseSubscriber() {
    }

    /**
     * The context is not stored; this constructor only posts true under bus code 0, which
     * onCompleted later answers with false.
     */
    public BaseSubscriber(Context context) {

        RxBus.getDefault().post(0, true);
    }


    protected BaseQuickAdapter baseQuickAdapter;
    protected SmartRefreshLayout smartRefreshLayout;
    private boolean showLogding = false;
    private LoadingDialog loadingDialog = null;

    public BaseSubscriber(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public BaseSubscriber(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the device is offline at start, onCompleted runs at once, which resets the bus flag
        // and any refresh layout, and then a toast is shown.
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
        RxBus.getDefault().post(0, false);
        if (showLogding) {
            loadingDialog.dismiss();
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (smartRefreshLayout != null) {
            // Both finish calls are made, so the layout stops whichever of load-more or refresh
            // was running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.toString());
        StringBuilder stringBuilder = new StringBuilder();
        for (StackTraceElement stackTraceElement : e.getStackTrace()) {

            stringBuilder.append(stackTraceElement.toString());
            stringBuilder.append("\n");
        }
        LogUtils.e(stringBuilder.toString());
        // onCompleted runs before handleFail so the bus flag and any refresh layout are reset even
        // when the request failed.
        onCompleted();
        handleFail("网络请求异常");
    }


    public void handleFail(String msg) {
        ToastUtils.showShortSafe(msg);
    }

    private void showTwo() {

    }

}
