package com.callalia.yuandiyoupin.core.ui.me;

import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR scanner screen: the back camera's preview under the viewfinder overlay and a flash toggle. The
 * camera is open while the preview surface exists; each preview frame is read for a QR code, and
 * the first one found is handed to handleDecode, which opens what the app's own codes point to: a
 * shop's pay_url (it carries shop_id) opens pay-at-shop, any other web link (e.g. a share_url)
 * opens in the web screen.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.btn_flash)
    ImageButton btnFlash;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        setTitle("扫一扫");
        previewView.getHolder().addCallback(this);
        // The selected state is the torch state.
        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera == null) return;
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(v.isSelected() ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                try {
                    camera.setParameters(parameters);
                    v.setSelected(!v.isSelected());
                } catch (RuntimeException e) {
                    // no torch on this camera
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            if (camera == null) camera = Camera.open();
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtils.showShortSafe("无法打开相机");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
        btnFlash.setSelected(false);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        final String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return; // no code in this frame
        }
        camera.setPreviewCallback(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleDecode(text);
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
