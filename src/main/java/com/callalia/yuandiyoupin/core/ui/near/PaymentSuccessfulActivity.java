/*
 * Shows the result of a finished payment. start puts an AliPayResult into the intent under "data",
 * initViews reads it back, and initData fills the price, pay type, shop name and shop image from
 * it. onCreate must call initViews before initData, because initData reads buyInfoResultBean.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.oldbean.zz.AliPayResult;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

public class PaymentSuccessfulActivity extends BaseActivity {

    ImageView ivPic;
    TextView tvShopName;
    TextView tvPrice;
    TextView tvPayType;
    TextView tvOk;


    AliPayResult buyInfoResultBean = null;
    /**
     * The result travels inside the intent, so AliPayResult must be a type that Intent.putExtra
     * accepts, and it must survive being read back under the same key.
     */
    public static void start(Context mContext, AliPayResult buyInfoResultBean) {
        Intent intent = new Intent(mContext, PaymentSuccessfulActivity.class);
        intent.putExtra("data", buyInfoResultBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_successful);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        buyInfoResultBean = (AliPayResult)getSerializableExtra("data") ;
        // Also switches the status bar to light mode using the given color.
        setStatusBarLightMode(R.color.textColor2);
    }

    private void initData() {
        tvPrice.setText(buyInfoResultBean.getMoney());
        tvPayType.setText(buyInfoResultBean.getPay_type());
        tvShopName.setText(buyInfoResultBean.getShop_name());
        // The shop thumbnail is loaded from the URL or path that the order response carries.
        ImageLoadUitls.loadImage(ivPic,buyInfoResultBean.getShop_thumb());
        // OK only closes this screen; nothing is returned to the caller.
        tvOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
