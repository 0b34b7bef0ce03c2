/*
 * Shows a balance amount handed in by the caller and sends taps to the withdrawal, bank card and
 * asset-history screens. start puts the amount string into the intent under "money", and onCreate
 * reads it back after ButterKnife.bind has filled the view fields. initview then draws it in a
 * font loaded from assets. The binding class routes the three clickable views to onViewClicked.
 */
package com.callalia.yuandiyoupin.core.ui.me.yu_e;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.bankcards.BankCardsActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;

public class YuEActivity extends BaseActivity {
    TextView tvMoney;
    TextView tvTixian;
    LinearLayout tvBankCards;
    LinearLayout tvYuEMingXi;

    private String money;

    /**
     * The amount travels as a string and is shown as-is, with no parsing or formatting here.
     */
    public static void start(Activity mContext,String money){
        Intent intent=new Intent(mContext,YuEActivity.class);
        intent.putExtra("money",money);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_e);
        // Binding must follow setContentView, because the lookups search the layout that was just
        // set; initview needs tvMoney to be filled.
        ButterKnife.bind(this);
        money=getIntent().getStringExtra("money");
        initview();
    }

    private void initview() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Oswald_Bold.ttf");
        tvMoney.setTypeface(typeface);
        tvMoney.setText(money);
        setTitle("幸福积分");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                // Forwards the same amount string this screen received, along with the literal 1,
                // to the withdrawal screen.
                ApplyMoneyActivity.start(mContext,1,money);
                break;
            case R.id.tv_bank_cards:
                toActivity(BankCardsActivity.class);
                break;
            case R.id.tv_yu_e_ming_xi:
                // Opens the asset screen with the literal 1 as its argument.
                MyAssetActivity.start(this,1);
                break;
        }
    }
}
