/*
 * Feeds CaptureActivity synthetic camera frames instead of a real camera image. frame builds an
 * NV21 buffer with an optional centred QR code. camera reads the activity's private camera field
 * by reflection so the Robolectric shadow can invoke its preview callback. The test grants both
 * permissions, opens the scanner from the Me tab and simulates the preview surface being sized,
 * then turns on the torch. A blank frame must leave the scanner open, while a frame showing the
 * shop's payment link opens the pay-at-shop screen.
 */
package com.callalia.yuandiyoupin.me;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.me.CaptureActivity;
import com.callalia.yuandiyoupin.core.ui.near.BaoDanActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner (CaptureActivity) reading what its camera sees. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** A 640x480 NV21 frame (the camera's preview size): white, with the QR code of text in the middle if any. */
    private static byte[] frame(String text) {
        // NV21 holds one luma byte per pixel plus half as many interleaved chroma bytes: 640 × 480
        // = 307200, so 460800 bytes in all.
        byte[] f = new byte[640 * 480 * 3 / 2];
        // Only the luma plane is set to white; the QR code is drawn into that plane as well.
        Arrays.fill(f, 0, 640 * 480, (byte) 255);
        if (text != null) {
            Bitmap code = QRCodeEncoder.syncEncodeQRCode(text, 360, Color.BLACK, Color.WHITE, null);
            int[] px = new int[360 * 360];
            code.getPixels(px, 0, 360, 0, 0, 360, 360);
            for (int i = 0; i < px.length; i++) {
                // Offsets 60 and 140 centre the 360-pixel square: (480 − 360) / 2 = 60 and (640 −
                // 360) / 2 = 140. For example, i = 361 lands at row 61, column 141.
                f[(60 + i / 360) * 640 + 140 + i % 360] = (byte) (px[i] == Color.BLACK ? 0 : 255);
            }
        }
        return f;
    }

    private static Camera camera(CaptureActivity c) throws Exception {
        // The field is private, so it is read by reflection each time, giving the camera the
        // activity currently holds.
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(c);
    }

    @Test
    public void shopPayCodeSeenByTheCameraOpensPayAtShop() throws Exception {
        // The payment link is read from the server's shop detail, so the frame carries exactly the
        // link the app would print for shop 2.
        String payUrl = new JsonParser().parse(TestEnv.call("Shopout/shopDetail", "shop_id=2")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("shop").get("pay_url").getAsString();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity m = Me.meTab(Me.phone());
        Me.drain();
        Me.click(Me.view(m, R.id.tv_scan));
        CaptureActivity c = Me.next(CaptureActivity.class);
        // Reports a sized preview surface, as a device would once the view is laid out.
        shadowOf((SurfaceView) c.findViewById(R.id.preview_view)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBX_8888, 1080, 1920);
        Me.click(c.findViewById(R.id.btn_flash));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(c).getParameters().getFlashMode());

        // A blank frame decodes to nothing, so the scanner must stay open.
        shadowOf(camera(c)).invokePreviewCallback(frame(null));
        Me.idle();
        assertFalse(c.isFinishing());
        shadowOf(camera(c)).invokePreviewCallback(frame(payUrl));
        Me.idle();
        // The code's shop id reaches BaoDanActivity as shopId, and the scanner finishes itself.
        assertEquals("2", Me.started(BaoDanActivity.class).getStringExtra("shopId"));
        assertTrue(c.isFinishing());
    }
}
