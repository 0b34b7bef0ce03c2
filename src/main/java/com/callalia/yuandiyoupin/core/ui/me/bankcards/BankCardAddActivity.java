/*
 * Collects the details of a new payout account and submits them to the server. Tapping the type
 * row opens a bottom picker with three entries. The chosen position is stored in type, and it
 * decides whether the bank-name and bank-address rows are shown and sent. On submit, the field
 * values go into a form map that is posted through AccountInServer on an IO thread. On success a
 * dialog appears, and its OK button closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.me.bankcards;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.AccountInServer;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardAddActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bankAddress)
    EditText etBankAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_kaihuhang)
    LinearLayout llKaihuhang;
    @BindView(R.id.ll_kaihuaddr)
    LinearLayout llKaihuaddr;

    private String payCode = "";//支付方式
    private ZQAlertBottomView<String> payWayView;

    /**
     * Picker position of the chosen account type, and also the value sent as "type". It starts at
     * 0, so the bank-card form and its extra rows apply until the user picks another entry.
     */
    private int type = 0;
    /**
     * Picker callback. It first updates the labels and row visibility through onPayWaySelEnd, then
     * sets payCode from the same position. Any position outside 0 to 2 leaves payCode as it was.
     */
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String entity, int position) {
            onPayWaySelEnd(entity, position);
            switch (position) {
                case 0:
                    payCode = "bank";
                    break;
                case 1:
                    payCode = "alipay";
                    break;
                case 2:
                    payCode = "wxpay";
                    break;
            }
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);

        initViews();
        initlistener();
    }

    private void initViews() {
        setTitle("添加银行卡");
    }

    private void initlistener() {
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelPayWay();
            }
        });
    }

    /**
     * The item list is rebuilt on every call, but the bottom view is created only the first time.
     * Later calls reuse that view with the items and listener it was given first.
     */
    private void popSelPayWay() {
        List<String> listData = new ArrayList<>();
        listData.add("银行卡");
        listData.add("微信");
        listData.add("支付宝");
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<String>(this);
            payWayView.setItemsText(listData);
            payWayView.setItemClickListener(selEnd);
        }

        payWayView.show();
    }

    /**
     * Position 0 shows both bank rows, and positions 1 and 2 hide them. For example, picking
     * position 1 sets type to 1 and collapses both rows with GONE, so they take no space in the
     * layout.
     */
    protected void onPayWaySelEnd(String selPayWay, int position) {
        tv_type.setText(selPayWay);
        type = position;
        if (position == 0) {
            typeName.setText("银行卡");
            llKaihuhang.setVisibility(View.VISIBLE);
            llKaihuaddr.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            typeName.setText("微信");
            llKaihuhang.setVisibility(View.GONE);
            llKaihuaddr.setVisibility(View.GONE);
        } else if (position ==2) {
            typeName.setText("支付宝");
            llKaihuhang.setVisibility(View.GONE);
            llKaihuaddr.setVisibility(View.GONE);
        }
    }

    /**
     * Name and card number are always sent. For type 0 the bank fields are sent too; otherwise
     * they are sent as empty strings, so the request always carries all five keys. For example,
     * type 2 sends "2" with a blank bank_name and bank_address. No field is checked before
     * sending.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>(6);
        map.put("name", TextViewUtils.getText(etName));
        map.put("cart_no", TextViewUtils.getText(etBankNum));
        if (type == 0) {
            map.put("bank_name", TextViewUtils.getText(etBankType));
            map.put("bank_address", TextViewUtils.getText(etBankAddress));
        } else {
            map.put("bank_name", "");
            map.put("bank_address", "");
        }
        map.put("type", type+"");
        // The request runs on the IO scheduler through subscribeOn, and its result is delivered on
        // the main thread. It is registered through addSubscription, and only the success path is
        // handled here.
        addSubscription(AccountInServer.Builder.getServer().addBank(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // finish is called only after the user confirms the dialog, not as soon as
                        // the request succeeds.
                        new ZQShowView(mContext).setText("添加成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }
}
