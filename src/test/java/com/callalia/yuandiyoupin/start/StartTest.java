/*
 * Tests the launch and main screens under Robolectric, driving real activities and checking the
 * dialogs, toasts and started intents they produce. laterLaunch puts the stored first-run, guide
 * and version values and the shadow location providers in place before it builds the splash
 * screen, so a test can start past consent with location on or off. Several tests go through one
 * shared UserInfo singleton (logout, login, isLogin), so each one sets the login state it needs
 * first.
 */
package com.callalia.yuandiyoupin.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.account.Ui;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.SplashActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;
import com.callalia.yuandiyoupin.utils.SPUtils;
import com.vondear.rxtool.RxAppTool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static com.callalia.yuandiyoupin.account.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch (consent panel answers, location prompt), the four tabs, Back twice, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit runs this after every test, including a failed one, so the reset is not skipped when
     * an assertion throws.
     */
    @After
    public void firstRunAgain() {
        // the guide flag lives in a store that outlives a test; AppStartTest expects a first run
        SPUtils.noUserInstance().put("FIST_IN", true);
    }

    /** A launch after consent and guide, with location services on or off. */
    private static SplashActivity laterLaunch(boolean location) {
        Ui.start();
        Application app = RuntimeEnvironment.getApplication();
        // With isFirstRun stored as false, the consent panel stays hidden, which the assertion
        // below checks; consentPanelAgreementsAndDecline reads the same key with a default of
        // true.
        app.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        SPUtils.noUserInstance().put("FIST_IN", false);
        // Stores the running app's own version code, so the stored value matches it.
        SPUtils.noUserInstance().put("APP_VERION_CODE", RxAppTool.getAppVersionCode(app));
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLocationEnabled(location);
        // Only the GPS provider follows the argument; the network provider is always off, so
        // whether any provider is on depends on the argument alone.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, s.findViewById(R.id.ll_xieyi).getVisibility());
        // Moves the paused main looper's clock on three seconds, so tasks the splash screen posted
        // with delays of up to that time have run before the caller checks for a dialog or a
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return s;
    }

    @Test
    public void laterLaunchAsksForLocationWhenItIsOff() {
        // With location on, the splash screen goes straight to the main screen with no prompt.
        Ui.next(laterLaunch(true), MainActivity.class);

        SplashActivity s = laterLaunch(false);
        assertTrue(TestEnv.texts(TestEnv.dialog()).contains("是否打开定位？"));
        // Cancelling the location prompt still lets the launch go on to the main screen.
        TestEnv.clickText(TestEnv.dialog(), "取消");
        Ui.next(s, MainActivity.class);

        s = laterLaunch(false);
        TestEnv.clickText(TestEnv.dialog(), "确定");
        // Confirming starts the system location settings for a result instead of going on at once.
        ShadowActivity.IntentForResult settings = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // A cancelled result from settings is enough: the splash screen still moves on to the main
        // screen.
        shadowOf(s).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Ui.next(s, MainActivity.class);
    }

    @Test
    public void consentPanelAgreementsAndDecline() {
        TestEnv.server();
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each test gets a fresh application with no isFirstRun stored, so this launch shows the
        // consent panel.
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_xieyi).getVisibility());
        click(s, R.id.tv_xieyi);
        // Ui.next returns the started intent, whose title extra is then checked by its ending
        // only.
        Intent terms = Ui.next(s, WebToolsActivity.class);
        assertTrue(terms.getStringExtra("title").endsWith("用户协议"));
        // a titled screen paints the status bar in the title's colour (textColor2)
        assertEquals(0xFF333333, Robolectric.buildActivity(WebToolsActivity.class, terms).setup().get().getWindow().getStatusBarColor());
        click(s, R.id.tv_yinsixieyi);
        assertTrue(Ui.next(s, WebToolsActivity.class).getStringExtra("title").endsWith("隐私协议"));

        // Declining asks for confirmation; once it is confirmed, the screen finishes, starts
        // nothing and leaves isFirstRun unset, so the panel shows again on the next launch.
        click(s, R.id.tv_no);
        Ui.confirm("暂不同意将会退出");
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
        assertTrue(s.getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
    }

    @Test
    public void tabsShowTheirDataAndMeNeedsLogin() {
        Ui.start();
        UserInfo.getInstance().logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = main.findViewById(R.id.fy_content);
        click(main, R.id.tv_me);
        // Tapping Me while logged out opens the login screen, and the selection stays on the shop
        // tab instead of moving to Me.
        Ui.next(main, LoginActivity.class);
        assertTrue(main.findViewById(R.id.tv_shop).isSelected());

        click(main, R.id.tv_card);
        TestEnv.waitUntil(() -> TestEnv.texts(content).contains("生活超市")); // category tree
        click(main, R.id.tv_near);
        TestEnv.waitUntil(() -> TestEnv.texts(content).contains("水果生鲜")); // industries
        TestEnv.login(Ui.phone());
        click(main, R.id.tv_me);
        // After login, the same tap selects Me and shows the user's nickname.
        assertTrue(main.findViewById(R.id.tv_me).isSelected());
        TestEnv.waitUntil(() -> TestEnv.texts(content).contains(UserInfo.getInstance().getNickName()));
    }

    @Test
    public void recreatedMainScreenShowsOneTab() {
        Ui.start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating restores the fragments the manager saved, and the checks below require that
        // this yields exactly four tab fragments in the content frame with only the tapped one
        // showing.
        MainActivity main = c.recreate().get();
        click(main, R.id.tv_near);
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fy_content).collect(Collectors.toList());
        assertEquals(4, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void twoBackPressesExit() {
        Ui.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the app has run a while
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // the second press ends the process: stop that with a SecurityManager (JDK 17 allows one)
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception that carries the status, so the catch block
                // can check it.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The first press is consumed: it shows the toast and leaves the screen running.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press returns without calling exit; AssertionError is not
            // a SecurityException, so the catch does not swallow it and the test fails.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
            // The screen is already finishing when exit is called, so finish runs before the exit.
            assertTrue(main.isFinishing());
        } finally {
            // Removing the manager lets later tests, and the test JVM itself, exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void sessionExpiredDialogForcesReLogin() {
        String id = TestEnv.login(Ui.phone());
        // The session is killed on the server before the main screen is built, so the app still
        // holds a local login that the server no longer accepts.
        TestEnv.call("Userin/log_off", "user_id=" + id); // the account goes away on the server
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_me);
        // The request made for the Me tab meets the expired session, which shows this dialog, then
        // the toast, and clears the local login state.
        Ui.confirm("登录已失效");
        Ui.toast("请重新登录");
        assertFalse(UserInfo.getInstance().isLogin());
        Ui.next(main, LoginActivity.class);
        assertFalse(main.isFinishing()); // the login screen returns to the main screen
    }
}
