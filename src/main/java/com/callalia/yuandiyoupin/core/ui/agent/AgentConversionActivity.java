/*
 * Lets the agent convert an amount entered in etMoney. The submit click checks only that the text
 * is non-empty, then sends it unchanged as a string to AgentinServer.m2am on an IO thread. On
 * success a dialog reports the result, and confirming the dialog with its OK action finishes the
 * activity. No numeric parsing or range check on the amount happens in this screen.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.AgentinServer;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentConversionActivity extends BaseActivity {
    EditText etMoney;
    TextView btnSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_conversion);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }
    private void initViews() {
        setTitle("额度转换");
    }
    private void initEvent() {
        // PerfectClickListener delivers clicks through onNoDoubleClick, which is the only place
        // the submit logic runs.
        btnSubmit. setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Empty input shows a long toast and returns without making any request.
                if(TextUtils.isEmpty(TextViewUtils.getText(etMoney))){
                    ToastUtils.showLongSafe("请输入要转换的交易积分");
                    return;
                }
                conversion();
            }
        });

    }

    /**
     * Reads etMoney again at send time, so the value sent is the one present when the click passed
     * the empty check.
     */
    private void conversion() {
        // The result type is Object because only success matters here; the response body is not
        // read.
        addSubscription(AgentinServer.Builder.getServer().m2am(TextViewUtils.getText(etMoney))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The screen stays open until OK is pressed, and only that action calls
                        // finish.
                        new ZQShowView(mContext)
                                .setText("转换成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                }));
    }

}
