/*
 * Shows the signed-in user's share QR code and lets the user share it as an image. onCreate wires
 * the share click, then fetches the user profile. The profile's share URL is encoded into a bitmap
 * on an IO thread, and the bitmap is set on ivQrcode on the main thread. Sharing captures whatever
 * ivQrcode is showing at click time, so the shared image holds the code only after that async
 * chain has finished.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.SaveImageUtils;
import com.callalia.yuandiyoupin.utils.umeng.UMShareUtils;
import com.callalia.yuandiyoupin.utils.umeng.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtool.view.RxToast;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyQrCodeActivity extends BaseActivity {

    /**
     * Both views are assigned by ButterKnife.bind in onCreate and must not be used before it.
     * ivQrcode holds the generated code and tvQrCode acts as the share button.
     */
    ImageView ivQrcode;
    TextView tvQrCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        // Binding has to run before initEvent, because initEvent dereferences tvQrCode.
        ButterKnife.bind(this);
        setTitle("我的二维码");

        initEvent();
        loadQrCode();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initEvent() {
        tvQrCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                shareQrCode();
            }
        });
    }

    private void loadQrCode() {
        // Requests the profile with the network call on the IO scheduler and the result on the
        // main thread, and hands the subscription to the base activity through addSubscription. On
        // success the profile's share URL drives QR generation.
        addSubscription(UserOutServer.Builder.getServer()
                .index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean result) {
                        setViewData(result);
                    }
                }));
    }

    private void shareQrCode() {
        // Renders ivQrcode as a bitmap at click time and shares it with the fixed title through
        // the share helper.
        UMImage imagelocal = new UMImage(mContext, SaveImageUtils.getBitmapByView(ivQrcode));
        UMShareUtils.sharedImage(this, new ZQUMShareListener(), "我的二维码", imagelocal);
    }

    private void setViewData(UserInfoBean result) {
        createQRCodeWithLogo(result.getShare_url());
    }

    private void createQRCodeWithLogo(final String url) {


        // Encoding runs inside a custom Observable, so the bitmap work happens on Schedulers.io()
        // while the view update in onNext is observed on the main thread. The code is 260 dp
        // square converted to pixels for this device (780 px at density 3.0), with black modules
        // on white and the launcher icon as the centre logo.
        addSubscription(Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(MyQrCodeActivity.this, 260), Color.BLACK, Color.WHITE, logoBitmap));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any exception thrown while decoding the logo or encoding the code ends up
                    // here and only shows a failure toast.
                    @Override
                    public void onError(Throwable e) {
                        RxToast.showToast("生成二维码失败");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null result from the encoder is handled like an error: the previous
                        // image stays in place and a failure toast is shown.
                        if (bitmap != null) {
                            ivQrcode.setImageBitmap(bitmap);
                        } else {
                            RxToast.showToast("生成二维码失败");

                        }

                    }
                }));
    }


}
