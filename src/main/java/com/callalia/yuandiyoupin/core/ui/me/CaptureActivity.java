package com.callalia.yuandiyoupin.core.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.near.BaoDanActivity;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.captureqr.view.ViewfinderView;

/**
 * QR scanner screen: the viewfinder overlay and a flash toggle. A decoded code is handed to
 * handleDecode, which opens what the app's own codes point to: a shop's pay_url (it carries
 * shop_id) opens pay-at-shop, any other web link (e.g. a share_url) opens in the web screen.
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.btn_flash)
    ImageButton btnFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        setTitle("扫一扫");
        // The selected state is the torch state.
        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });
    }

    public void handleDecode(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShortSafe("未识别到二维码");
            return;
        }
        Uri uri = Uri.parse(result);
        String shopId = uri.isHierarchical() ? uri.getQueryParameter("shop_id") : null;
        if (!TextUtils.isEmpty(shopId)) {
            BaoDanActivity.start(mContext, shopId, "1");
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            WebToolsActivity.startWebActivity(mContext, "", result);
        } else {
            ToastUtils.showShortSafe(result);
        }
        finish();
    }
}
