/*
 * Shows a QR code for a pay URL passed in through start, with the shop name from UserInfo shown
 * beneath it. The bitmap is encoded off the main thread with the launcher icon as the center logo
 * and then set into the image view. An error, or a null bitmap, shows a short failure toast
 * instead.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatQrCodeActivity extends BaseActivity {


    @BindView(R.id.iv_link_code)
    ImageView ivLinkCode;
    @BindView(R.id.shop_name)
    TextView shopName;

    /**
     * Null until initViews reads the "pay_url" extra, and it stays null if that extra is absent.
     */
    private String payUrl = null;

    public static void start(Context mContext, String payUrl) {
        Intent intent = new Intent(mContext, CreatQrCodeActivity.class);
        intent.putExtra("pay_url", payUrl);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_qr_code);
        ButterKnife.bind(this);
        initViews();
        initEvent();

        // Must come after initViews, because that is where payUrl is read from the intent.
        createQRCodeWithLogo(payUrl);
    }

    private void initViews() {
        setTitle("收款码");
        payUrl = getIntent().getStringExtra("pay_url");

        shopName.setText(UserInfo.getInstance().getshop_name());
    }



    /**
     * 生成带有 logo 的二维码
     */
    private void createQRCodeWithLogo(final String url) {
        LogUtils.e(url);
        addSubscription(
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // Decoding the logo and encoding the code both run on the IO thread
                        // through subscribeOn, which keeps the bitmap work off the UI thread.
                        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        // The size is 130 dp converted to pixels; for example, at a density of 3
                        // that is 390 px. The code is drawn black on white. Whatever the encoder
                        // returns, null included, is passed to onNext rather than raised as an
                        // error.
                        subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(mContext, 130), Color.BLACK, Color.WHITE, logoBitmap));
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Bitmap>() {
                            @Override
                            public void onCompleted() {
                            }

                            // In RxJava 1, an exception thrown inside call during decoding or
                            // encoding is delivered here.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortSafe("生成二维码失败");
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                // Covers the case where the encoder returns no bitmap and no
                                // exception.
                                if (bitmap != null) {
                                    ivLinkCode.setImageBitmap(bitmap);
                                } else {
                                    ToastUtils.showShortSafe("生成二维码失败");
                                }
                            }
                        }));
    }



    private void initEvent() {
    }
}
