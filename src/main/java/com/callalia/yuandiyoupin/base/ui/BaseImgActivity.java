/*
 * Lets a screen pick an image from the gallery or camera, crop it, and receive the cropped file.
 * selImg records which view asked and the crop aspect ratio, then requests storage and camera
 * permissions and shows the chooser dialog. Results come back through onActivityResult, which
 * sends the picked image to uCrop. When cropping returns, it hands the output file and the
 * recorded view id to the subclass's selOk. The view id and ratio are kept in fields, so only one
 * selection can be in progress at a time.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.customeview.MyRxDialogChooseImage;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseImgActivity extends BaseActivity {
    /**
     * View id of the current request, handed back unchanged to selOk so one screen can tell
     * several pickers apart.
     */
    private int imgBtnId;
    /**
     * A ratio of 0:0 means free cropping; the selImg overloads without a ratio use 1:1.
     */
    private int aspectX = 0;
    private int aspectY = 0;

    /**
     * Called with the cropped image once uCrop returns RESULT_OK.
     */
    protected abstract void selOk(int vId,File imgFile);

    protected void selImg(View vId){
        selImg(vId, 1, 1);
    }

    protected void selImg(View vId, int aspectX, int aspectY){
        selImg(vId.getId(), aspectX, aspectY);
    }

    protected void selImg(int vId){
        selImg(vId,1,1);
    }

    protected void selImg(int vId,int aspectX,int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.imgBtnId = vId;
        // The fields are set before the permission request because the results arrive later, in
        // onActivityResult.
        requestPermiss();
    }

    private void requestPermiss() {
        AndPermission
                .with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Shown only after both the storage and camera groups are granted;
                        // otherwise a toast asks for them.
                        MyRxDialogChooseImage rxDialogChooseImage = new MyRxDialogChooseImage((Activity) mContext);
                        rxDialogChooseImage.show();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                RxToast.showToast(R.string.stroge_camera_permiss_ask);
            }
        }).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//处理返回到activity的回调
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择系统相册
                if (resultCode == RESULT_OK && data != null) {
                    // A gallery pick carries the image uri in the result intent.
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择系统拍照
                if (resultCode == RESULT_OK) {
                    // A camera result is read from RxPhotoTool.imageUriFromCamera, not from the
                    // result intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case UCrop.REQUEST_CROP://裁剪后的路径
                if (resultCode == RESULT_OK && data != null) {
                    // UCrop.getOutput gives the destination uri set in initUCrop, which is turned
                    // into a File through RxPhotoTool's absolute-path lookup.
                    selOk(imgBtnId, getImgFile(UCrop.getOutput(data)));
                }
                break;


        }
    }

    private File getImgFile(Uri data){
        return new File(RxPhotoTool.getImageAbsolutePath(this, data));
    }

    private void initUCrop(Uri imageUri) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        // The output file name follows the pattern yyyyMMdd_HHmmss plus .jpeg, placed in the app
        // cache directory.
        String key = df.format(new Date(time));
        String destinationFileName = key+".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);
        // When both parts are 0 the user may crop freely; otherwise the frame is fixed, so passing
        // 16 and 9 to selImg gives a 16:9 crop. Both paths scale the result to at most 1000 by
        // 1000 pixels.
        if(aspectX == 0 && aspectY == 0){
            UCrop.of(imageUri, destinationUri)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        }else {
            UCrop.of(imageUri, destinationUri)
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        }
    }




}
