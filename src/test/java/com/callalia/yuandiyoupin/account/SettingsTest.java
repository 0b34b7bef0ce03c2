/*
 * Drives the settings screen and the account screens it opens under Robolectric, each test
 * starting from a user freshly logged in with a phone number no other test has used. Every step
 * clicks or types through the Ui helpers, then waits for the toast or dialog the app shows. Each
 * result is checked on two sides: the app's UserInfo singleton and the stub server's record for
 * the phone, read with Ui.user. Screens reached from settings are built from the exact intent
 * settings started, so whatever extras it passes reach them.
 */
package com.callalia.yuandiyoupin.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.me.ChangeLoginPwdActivity;
import com.callalia.yuandiyoupin.core.ui.me.ChangePhoneActivity;
import com.callalia.yuandiyoupin.core.ui.me.RealNameAuthActivity;
import com.callalia.yuandiyoupin.core.ui.me.SetPayPwdActivity;
import com.callalia.yuandiyoupin.core.ui.me.SettingActivity;
import com.callalia.yuandiyoupin.core.ui.me.UserInfoActivity;
import com.callalia.yuandiyoupin.customeview.MyRxDialogChooseImage;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Server;

import static com.callalia.yuandiyoupin.account.Ui.click;
import static com.callalia.yuandiyoupin.account.Ui.clickLater;
import static com.callalia.yuandiyoupin.account.Ui.toast;
import static com.callalia.yuandiyoupin.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the account screens it leads to, and the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Unique per test, so server records left by earlier tests never match it; also the key for
     * reading the server record back.
     */
    private String phone;
    private SettingActivity set;

    /**
     * Order matters: the server and SDK come up first, login next, and only then is the settings
     * screen built, so it reads a logged-in user.
     */
    @Before
    public void open() {
        Ui.start();
        phone = Ui.phone();
        TestEnv.login(phone);
        // setup() runs create, start and resume, so views are bound and clicks reach their
        // listeners.
        set = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void versionUpdateAgreementsAndLocation() {
        assertEquals("app version 3.3.2", ((TextView) set.findViewById(R.id.tv_version)).getText().toString());
        click(set, R.id.tv_version_info);
        toast("3.3.2");
        // Nothing is awaited after this tap; the test only needs it not to throw.
        click(set, R.id.tv_check_version);
        click(set, R.id.tv_xieyi);
        // Ui.next takes the next started intent and fails unless it targets this class; only the
        // end of the title is checked.
        assertTrue(Ui.next(set, WebToolsActivity.class).getStringExtra("title").endsWith("用户协议"));
        click(set, R.id.tv_yinsixieyi);
        assertTrue(Ui.next(set, WebToolsActivity.class).getStringExtra("title").endsWith("隐私协议"));
        // With both location permissions granted, the location row takes its already-enabled
        // branch and shows the toast awaited below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(set, R.id.ll_dingwei);
        toast("已开启定位，无需重复开启");
    }

    @Test
    public void logOut() {
        click(set, R.id.tv_logout);
        // Ui.confirm waits for a showing dialog containing this text and presses its 确定 button.
        Ui.confirm("确定退出？");
        assertFalse(UserInfo.getInstance().isLogin());
        Intent main = Ui.next(set, MainActivity.class);
        // Main is started with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to the logged-in
        // screens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out ends only the local session; the account still exists on the server.
        assertTrue(Ui.user(phone) != null);
    }

    @Test
    public void deleteAccount() {
        click(set, R.id.ll_zhuxiao);
        Ui.confirm("此帐号无法恢复");
        toast("注销成功");
        assertFalse(UserInfo.getInstance().isLogin());
        Ui.next(set, MainActivity.class);
        // Unlike logging out, account deletion removes the server record, so the lookup returns
        // null.
        assertNull(Ui.user(phone));
    }

    /**
     * Clicks a settings row and builds the activity it started from that same intent, carrying any
     * extras. The click must come first, or there is no started intent for Ui.next to check.
     */
    private <T extends Activity> T from(int id, Class<T> screen) {
        click(set, id);
        return Robolectric.buildActivity(screen, Ui.next(set, screen)).setup().get();
    }

    @Test
    public void changeLoginPasswordChecksTheOldOne() throws Exception {
        ChangeLoginPwdActivity a = from(R.id.tv_login_pwd, ChangeLoginPwdActivity.class);
        type(a, R.id.et_pwd_old, "000000");
        type(a, R.id.et_pwd_new, "abcdef");
        type(a, R.id.et_pwd_new_again, "abcdeg");
        // The mismatch is caught before any request, so a plain click suffices.
        click(a, R.id.tv_submit);
        toast("新密码两次输入不一致");
        type(a, R.id.et_pwd_new_again, "abcdef");
        // clickLater waits past the one-second window in which the submit button drops a repeated
        // tap; a plain click here would be ignored.
        clickLater(a, R.id.tv_submit);
        toast("原密码错误");
        // The flow treats 123456 as the account's current login password, so this attempt is
        // accepted.
        type(a, R.id.et_pwd_old, "123456");
        clickLater(a, R.id.tv_submit);
        Ui.confirm("修改完成");
        assertTrue(a.isFinishing());
        // The server record now holds the new password.
        assertEquals("abcdef", Ui.user(phone).get("password").getAsString());
    }

    @Test
    public void changeBoundPhone() {
        ChangePhoneActivity a = from(R.id.tv_change_phone, ChangePhoneActivity.class);
        assertEquals("当前手机号：" + phone, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        click(a, R.id.tv_get_code);
        toast("验证码已发送");
        // Server.lastCode reads the code the server last sent to this phone, so no code needs to
        // be known in advance.
        type(a, R.id.et_auth_code, Server.lastCode(phone));
        // The test expects the server to refuse this number as already bound.
        type(a, R.id.et_new_phone, "13800000001");
        click(a, R.id.tv_submit);
        toast("该手机号已被使用");
        String fresh = Ui.phone();
        type(a, R.id.et_new_phone, fresh);
        click(a, R.id.tv_submit);
        // After the number changes the session ends and the user must log in again.
        toast("请重新登录！");
        assertFalse(UserInfo.getInstance().isLogin());
        Ui.next(a, MainActivity.class);
        // The record is now found under the new number.
        assertEquals(fresh, Ui.user(fresh).get("phone").getAsString());
    }

    @Test
    public void setThenChangePayPassword() {
        SetPayPwdActivity a = from(R.id.tv_change_pay_pwd, SetPayPwdActivity.class);
        // The code row stays hidden while no pay password has been set yet.
        assertEquals(View.GONE, a.findViewById(R.id.ll_code).getVisibility()); // a first one needs no code
        type(a, R.id.et_pwd, "123456");
        type(a, R.id.et_pwd_again, "123465");
        click(a, R.id.tv_submit);
        toast("两次密码不一致");
        type(a, R.id.et_pwd_again, "123456");
        click(a, R.id.tv_submit);
        Ui.confirm("设置完成");
        assertTrue(UserInfo.getInstance().isSetPayPwd());
        assertEquals("123456", Ui.user(phone).get("pay_password").getAsString());

        a = from(R.id.tv_change_pay_pwd, SetPayPwdActivity.class);
        // Once a pay password exists, changing it requires an SMS code, so the code row is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_code).getVisibility());
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_pwd_again, "654321");
        click(a, R.id.tv_submit);
        // Submitting without a code is refused before any request is sent.
        toast("请输入验证码");
        click(a, R.id.tv_get_code);
        toast("验证码已发送");
        type(a, R.id.et_auth_code, Server.lastCode(phone));
        click(a, R.id.tv_submit);
        Ui.confirm("设置完成");
        assertEquals("654321", Ui.user(phone).get("pay_password").getAsString());
    }

    @Test
    public void realNameVerification() {
        RealNameAuthActivity a = from(R.id.tv_real_name, RealNameAuthActivity.class);
        // The phone field is filled after the screen loads the profile, so the test waits for it
        // before typing.
        TestEnv.waitUntil(() -> phone.equals(((TextView) a.findViewById(R.id.et_phone_num)).getText().toString()));
        type(a, R.id.et_name, "Li Si");
        type(a, R.id.et_id_card, "11010519491231002X");
        click(a, R.id.btn_add);
        // A Latin-letter name is refused by the name check; the same form with a Chinese name
        // passes it.
        toast("请输入正确的姓名");
        type(a, R.id.et_name, "李四");
        click(a, R.id.btn_add);
        toast("请输入验证码");
        click(a, R.id.btn_get_auth_code);
        toast("验证码已发送");
        type(a, R.id.et_auth_code, Server.lastCode(phone));
        click(a, R.id.btn_add);
        Ui.confirm("提交成功！");
        // isSmrz turns true once the submission succeeds.
        assertTrue(UserInfo.getInstance().isSmrz());
        assertEquals("李四", Ui.user(phone).get("realname").getAsString());
        assertEquals("11010519491231002X", Ui.user(phone).get("id_card").getAsString());
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        // Built directly rather than through settings; it needs no extras.
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waits until the profile has loaded into the screen, so the edits below act on loaded
        // data.
        TestEnv.waitUntil(() -> phone.equals(((TextView) a.findViewById(R.id.tv_user_name)).getText().toString()));
        type(a, R.id.tv_nick_name, "");
        click(a, R.id.btn_save);
        toast("请输入昵称");

        // pick from the gallery, crop 1:1, upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.civ_photo);
        // The chooser dialog shows asynchronously after the permission check, so the test waits
        // for its type.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MyRxDialogChooseImage);
        TestEnv.clickText(TestEnv.dialog(), "从相册选择");
        // Choosing the gallery starts an ACTION_PICK for result, which the test answers itself.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(a.getCacheDir(), "picked.png");
        // A real 300×200 PNG is written so the cropper receives an image it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file URI as the pick result makes the profile screen launch the cropper
        // with UCrop.REQUEST_CROP.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The cropper is only created; whatever result it has set by then is handed back to the
        // profile screen, which uploads it.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        ShadowActivity sc = shadowOf(cropper);
        shadowOf(a).receiveResult(crop.intent, sc.getResultCode(), sc.getResultIntent());
        toast("头像上传成功！");

        type(a, R.id.tv_nick_name, "新昵称");
        click(a, R.id.btn_save);
        toast("修改成功");
        JsonObject u = Ui.user(phone);
        assertEquals("新昵称", u.get("nickname").getAsString());
        // The avatar URL points into the server's uploads path.
        assertTrue(u.get("headimgurl").getAsString().startsWith(TestEnv.server().url() + "uploads/"));
        // The local nickname updates asynchronously after the save reply, so it is waited for.
        TestEnv.waitUntil(() -> "新昵称".equals(UserInfo.getInstance().getNickName()));
    }
}
