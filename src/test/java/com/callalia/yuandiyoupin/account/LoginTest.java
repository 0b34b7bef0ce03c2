/*
 * Drives the sign-in screens against the test server. Each test starts logged out on a fresh
 * LoginActivity and sets up any accounts it needs through TestEnv. It then types and clicks
 * through one flow, checking each step by its toast or confirm text. Where it matters, the
 * server's stored user record is checked afterwards.
 */
package com.callalia.yuandiyoupin.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.login.BindingPhoneActivity;
import com.callalia.yuandiyoupin.core.ui.login.ForgotPwdActivity;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.login.RegistActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Server;

import static com.callalia.yuandiyoupin.account.Ui.click;
import static com.callalia.yuandiyoupin.account.Ui.toast;
import static com.callalia.yuandiyoupin.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in (password, SMS code, WeChat + binding a phone), reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A fresh login screen is built for each test by open.
     */
    private LoginActivity login;

    @Before
    public void open() {
        Ui.start();
        // Logging out first keeps one test's session from carrying into the next.
        UserInfo.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the start config decides which sign-in ways show
        TestEnv.waitUntil(() -> login.findViewById(R.id.wx_login).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens RegistActivity from the intent the login screen's register button starts.
     */
    private RegistActivity register() {
        click(login, R.id.btn_register);
        return Robolectric.buildActivity(RegistActivity.class, Ui.next(login, RegistActivity.class)).setup().get();
    }

    /** Drags the slider of the captcha popup onto its mark. */
    private static void slide(boolean hit) {
        // The slider is the second child of the captcha view inside the latest dialog.
        SeekBar bar = (SeekBar) ((ViewGroup) TestEnv.dialog().findViewById(R.id.captCha)).getChildAt(1);
        // setProgress alone fires no touch callbacks, so the start and stop calls are made by hand
        // around it, as a real drag would make them.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        // A hit lands on secondaryProgress, the mark. A miss picks the far end: with the mark at
        // 70 it goes to 0, and with the mark at 30 it goes to 100, so it is always at least 50
        // away.
        bar.setProgress(hit ? bar.getSecondaryProgress() : bar.getSecondaryProgress() > 50 ? 0 : 100);
        l.onStopTrackingTouch(bar);
    }

    @Test
    public void registerWithSliderSmsCodeAndReferrer() {
        RegistActivity reg = register();
        String phone = Ui.phone();
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.btn_get_auth_code);
        // A failed slide must show the failure toast and allow another try.
        slide(false);
        toast("验证失败");
        slide(true);
        toast("验证成功");
        // A successful slide then sends the SMS code.
        toast("验证码已发送");
        // The code is read from what the server recorded for this phone.
        type(reg, R.id.et_auth_code, Server.lastCode(phone));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_again, "abc123");
        type(reg, R.id.et_tuijianren_code, "13800000001");
        ((CheckBox) reg.findViewById(R.id.btn_accepet)).setChecked(true);
        click(reg, R.id.btn_rigister);
        Ui.confirm("注册成功");
        assertTrue(reg.isFinishing());
        // The referrer's phone must be stored as first_leader, which the test expects to be user
        // id 1.
        assertEquals("1", Ui.user(phone).get("first_leader").getAsString());
        // A login straight against the API with the new password confirms the account was stored.
        assertTrue(TestEnv.call("Userin/login", "phone=" + phone + "&password=abc123").contains("\"status\":0"));

        // The agreement link opens WebToolsActivity with a title ending in the registration
        // agreement's name.
        click(reg, R.id.btn_xieyi);
        assertTrue(Ui.next(reg, WebToolsActivity.class).getStringExtra("title").endsWith("注册协议"));
    }

    /**
     * Each refusal is reached by fixing the previous one, so the order of checks is asserted. The
     * local checks come first: agreement, phone format, password length and password match. The
     * server's refusals follow: wrong code, unknown referrer and an already registered phone.
     */
    @Test
    public void registerInputChecksAndRefusals() {
        RegistActivity reg = register();
        click(reg, R.id.btn_rigister);
        toast("尚未接受注册协议");
        ((CheckBox) reg.findViewById(R.id.btn_accepet)).setChecked(true);
        type(reg, R.id.et_phone, "12345");
        click(reg, R.id.btn_rigister);
        toast("请输入正确的手机号");
        String phone = Ui.phone();
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "12345");
        click(reg, R.id.btn_rigister);
        toast("密码长度不能小于6位");
        type(reg, R.id.et_password, "123456");
        type(reg, R.id.et_password_again, "123457");
        click(reg, R.id.btn_rigister);
        toast("两次输入的密码不一致");

        type(reg, R.id.et_password_again, "123456");
        // A code is requested directly, so the server has one to compare the typed code against.
        TestEnv.call("Pubout/getPhoneCode", "phone=" + phone);
        type(reg, R.id.et_auth_code, Ui.wrongCode(phone));
        click(reg, R.id.btn_rigister);
        toast("验证码错误");
        type(reg, R.id.et_tuijianren_code, "13000000000");
        type(reg, R.id.et_auth_code, Server.lastCode(phone));
        click(reg, R.id.btn_rigister);
        toast("推荐人不存在");
        // 13800000001 is an existing account, the same one used as a referrer elsewhere.
        type(reg, R.id.et_phone, "13800000001");
        // The referrer is cleared so the duplicate phone is the only fault left.
        type(reg, R.id.et_tuijianren_code, "");
        click(reg, R.id.btn_rigister);
        toast("该手机号已注册");
    }

    /**
     * Refusals come first, in order: bad format, unknown account, then a wrong password once the
     * phone is registered with 123456. A correct login must then fill UserInfo with the server's
     * record.
     */
    @Test
    public void passwordLoginRefusalsThenStoredUser() {
        String phone = Ui.phone();
        type(login, R.id.et_phone, "1234");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        toast("请输入正确的手机号");
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        toast("账号不存在");
        TestEnv.register(phone);
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        toast("密码错误");
        // A refused password must leave the user logged out.
        assertFalse(UserInfo.getInstance().isLogin());

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        toast("登录成功");
        assertTrue(login.isFinishing());
        // The stored user is compared field by field with the server's record of the same phone.
        JsonObject u = Ui.user(phone);
        UserInfo me = UserInfo.getInstance();
        assertTrue(me.isLogin());
        assertEquals(u.get("id").getAsString(), me.getUserId());
        assertEquals(phone, me.getPhone());
        assertEquals(u.get("nickname").getAsString(), me.getNickName());
        assertEquals(u.get("level_name").getAsString(), me.getLevelName());
        // A new account has not passed real-name verification.
        assertFalse(me.isSmrz());
    }

    @Test
    public void smsCodeLoginRefusesWrongAndExpiredCodes() {
        String phone = Ui.phone();
        TestEnv.register(phone);
        // Switching to code login shows the code input group.
        click(login, R.id.btn_yzm_logor);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ly_code).getVisibility());
        type(login, R.id.et_phone_code, phone);
        click(login, R.id.btn_get_auth_code);
        toast("验证码已发送");
        click(login, R.id.btn_login);
        // Pressing login with no code is refused before any request is made.
        toast("请输入验证码");
        type(login, R.id.et_auth_code, Ui.wrongCode(phone));
        click(login, R.id.btn_login);
        toast("验证码错误");
        type(login, R.id.et_auth_code, Server.lastCode(phone));
        // The server keeps each phone's send time under sms_sent. A far-past value makes the
        // correct code count as expired.
        TestEnv.server().api().state().getAsJsonObject("sms_sent").addProperty(phone, -1000000000L); // sent long ago
        click(login, R.id.btn_login);
        toast("验证码已过期");

        TestEnv.call("Pubout/getPhoneCode", "phone=" + phone); // asked again once the countdown ran out
        type(login, R.id.et_auth_code, Server.lastCode(phone));
        click(login, R.id.btn_login);
        toast("登录成功");
        assertEquals(phone, UserInfo.getInstance().getPhone());
    }

    /**
     * The WeChat button is expected to end in the cancel toast. The binding screen is then opened
     * directly with an openid, nickname, avatar and unionid, as a sign-in for a user without a
     * phone would pass them.
     */
    @Test
    public void weChatSignInCancelledThenBindPhone() throws Exception {
        click(login, R.id.wx_login);
        toast("授权取消");

        // what the sign-in hands over when the WeChat user has no phone yet
        String phone = Ui.phone();
        BindingPhoneActivity.start(login, "openid-" + phone, "微信用户", "http://wx.example/h.jpg", "union-" + phone);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class,
                Ui.next(login, BindingPhoneActivity.class)).setup().get();
        // Submitting with no phone is refused locally.
        click(bind, R.id.btn_submit);
        toast("请输入绑定手机号");
        type(bind, R.id.et_phone, phone);
        Ui.clickLater(bind, R.id.btn_submit);
        toast("登录成功");
        assertTrue(bind.isFinishing());
        // The WeChat nickname becomes the logged-in user's nickname.
        assertEquals("微信用户", UserInfo.getInstance().getNickName());
        assertEquals(phone, UserInfo.getInstance().getPhone());
        // The openid handed to the binding screen is saved on the server's user record.
        assertEquals("openid-" + phone, Ui.user(phone).get("openid").getAsString());
    }

    /**
     * Registers with 123456, then resets to 654321 through the SMS code.
     */
    @Test
    public void resetForgottenPassword() {
        String phone = Ui.phone();
        TestEnv.register(phone);
        click(login, R.id.btn_forget_pwd);
        ForgotPwdActivity f = Robolectric.buildActivity(ForgotPwdActivity.class,
                Ui.next(login, ForgotPwdActivity.class)).setup().get();
        type(f, R.id.et_phone, phone);
        click(f, R.id.btn_get_auth_code);
        toast("验证码已发送");
        type(f, R.id.et_password, "654321");
        type(f, R.id.et_password_again, "654321");
        type(f, R.id.et_auth_code, Server.lastCode(phone));
        click(f, R.id.btn_ok);
        Ui.confirm("密码找回成功！");
        assertTrue(f.isFinishing());
        // The server's record must hold the new password once the reset is confirmed.
        assertEquals("654321", Ui.user(phone).get("password").getAsString());
    }
}
