/*
 * Shows and edits the signed-in user's profile: an editable nickname, an avatar and several
 * read-only fields fetched from the server. On creation the profile is loaded, written into the
 * views and copied into the UserInfo singleton. Tapping the avatar or its button asks for storage
 * and camera permission, then opens an image chooser. A camera or gallery result goes through a
 * square uCrop step, and the cropped file is uploaded as a multipart form; the returned URL is
 * kept in headimgurl. Saving sends the nickname with that URL, then reloads the profile.
 */
package com.callalia.yuandiyoupin.core.ui.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.http.utils.LogUtils;
import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.Pubout;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.http.server.UserinServer;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.customeview.MyRxDialogChooseImage;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.btn_change_photo)
    Button btnChangePhoto;
    @BindView(R.id.rl_dj)
    RelativeLayout rlDj;
    @BindView(R.id.tv_nick_name)
    XEditText tvNickName;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;


    /**
     * Avatar URL sent by updateUserInfo. It is set from the loaded profile and replaced by a
     * successful upload, so saving keeps the old avatar unless an upload finished first. It stays
     * null until one of those callbacks runs.
     */
    private String headimgurl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Views must be bound before loadUserInfo, because its callback writes straight into them.
        ButterKnife.bind(this);
        initViews();

        loadUserInfo();
    }

    private void initViews() {
        setTitle("个人信息");
    }

    @OnClick({R.id.btn_change_photo, R.id.btn_save, R.id.civ_photo})
    public void onViewClicked(View view) {
        // The avatar image and the change-photo button both lead to the same chooser.
        switch (view.getId()) {
            case R.id.btn_change_photo:
            case R.id.civ_photo:
                selImg();
                break;
            case R.id.btn_save:
                updateUserInfo();
                break;
        }
    }

    private void loadUserInfo() {
        // The request runs on the io scheduler, and its result is observed on the main thread so
        // setViewData can touch views. The subscription is handed to addSubscription.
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


    private void updateUserInfo() {

        // An empty nickname stops the request here with a toast, so nothing is sent.
        if (TextUtils.isEmpty(TextViewUtils.getText(tvNickName))) {
            ToastUtils.showLongSafe("请输入昵称");
            return;
        }

        // The second and third arguments are always empty strings, and headimgurl may still be
        // null if neither load nor upload has completed. On success the profile is reloaded so the
        // views and the UserInfo singleton match the server.
        addSubscription(UserinServer
                .Builder.getServer()
                .editUser(TextViewUtils.getText(tvNickName),
                        "",
                        "",
                        headimgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("修改成功");
                        loadUserInfo();
                    }
                }));

    }


    private void uploadPhoto(File f) {
        // Millisecond time as text, cut to its first 10 characters, which gives whole seconds for
        // a 13-digit value. For example "1234567890123" becomes "1234567890".
        String apptime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody body;
        body = RequestBody.create(MediaType.parse("image/jpeg"), f);

        // The file is sent as image/jpeg whatever its real format. The form has eleven parts: this
        // file plus the ten fixed or app-derived fields below.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", f.getName(), body);
        MultipartBody.Part pg2 = MultipartBody.Part.createFormData("handlename","photo");
        MultipartBody.Part pg3 = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part pg4 = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part pg5 = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part pg6 = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part pg7 = MultipartBody.Part.createFormData("appphone", "");
        MultipartBody.Part pg8 = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));

        MultipartBody.Part pg9 = MultipartBody.Part.createFormData("identify", "");
        MultipartBody.Part pg10 = MultipartBody.Part.createFormData("apptime", apptime);
        // MD5 of the literal words "apitype" and "appname" (not their values), a fixed digit
        // string and the first 8 characters of apptime. With apptime "1234567890" the appended
        // part is "12345678".
        MultipartBody.Part pg11 = MultipartBody.Part.createFormData("appsign", RxTool.Md5("apitype" + "appname" +
                "12369" + apptime.substring(0, 8)));


        addSubscription(Pubout.Builder.getServer()
                .uploadImage(pg2,part, pg3, pg4, pg5, pg6, pg7,
                        pg8, pg9, pg10, pg11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        RxToast.success("头像上传成功！");
                        // The returned string is used as the avatar URL. It only reaches the
                        // profile when the user later presses save.
                        headimgurl = result;
                        ImageLoadUitls.loadHeaderImage(civPhoto, result);
                    }
                }));
    }

    private void setViewData(UserInfoBean result) {
        // Keeping the server's avatar URL here means a save without a new upload resends the
        // current avatar.
        headimgurl = result.getHeadimgurl();
        ImageLoadUitls.loadHeaderImage(civPhoto, result.getHeadimgurl());
        tvNickName.setText(result.getNickname());
        tvUserName.setText(result.getPhone());
        // These two views show the first leader's name and phone, whatever their ids suggest.
        tvRealName.setText(result.getFirst_leader_name());
        tvIdCard.setText(result.getFirst_leader_phone());

        // The user type comes from the singleton, not from this response.
        tvUserType.setText(UserInfo.getInstance().getLevelName());

        UserInfo.getInstance().setHeadImgUrl(result.getHeadimgurl());
        UserInfo.getInstance().setNickName(result.getNickname());
        // The verified flag is true when the id-card string is non-empty, and the pay-password
        // flag only when is_paypwd equals 1.
        UserInfo.getInstance().setSmrz(!result.getId_card().isEmpty());
        UserInfo.getInstance().setPayPwd(result.getIs_paypwd() == 1);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored in all three cases.
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    //去剪切
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (resultCode == RESULT_OK && data != null) {
                    initUCrop(data.getData());
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    // The crop output URI is turned into a file path, and that file is uploaded.
                    uploadPhoto(roadImageView(UCrop.getOutput(data), civPhoto));
                }
                break;
        }
    }


    private void selImg() {

        // Storage and camera groups are requested together, and the chooser opens only when both
        // are granted.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        new MyRxDialogChooseImage((Activity) mContext).show();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The settings dialog appears only after a permanent denial; an ordinary
                        // denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(UserInfoActivity.this, permissions)) {
                            new AlertDialog.Builder(UserInfoActivity.this)
                                    .setTitle("权限设置")
                                    .setMessage("获取相机相册权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A package-scheme URI with this app's package name
                                            // makes the settings screen open this app's detail
                                            // page.
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            // 用户取消授权
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .start();
    }

    private File roadImageView(Uri resultUri, ImageView iv) {
        LogUtils.e(resultUri);
        // The URI is logged, then resolved to an absolute path by RxPhotoTool.
        return new File(RxPhotoTool.getImageAbsolutePath(UserInfoActivity.this, resultUri));
    }


    private void initUCrop(Uri originalUri) {
        // The cache file is named from the current time in the pattern yyyyMMdd_HHmmss plus
        // ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = dateFormat.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // 设置工具栏颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        // 设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));

        // The user may zoom up to 5x. A 3 by 3 grid is drawn over the crop area.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);

        // The aspect is forced to 1:1 with at most 1000 by 1000 pixels. The result comes back in
        // onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(originalUri, destinationUri)
                .withAspectRatio(1, 1) // 设置比例
                .withMaxResultSize(1000, 1000) // 设置最大大小
                .withOptions(options) // 设置参数
                .start(this);
    }
}
