/*
 * Checks the personal QR code screen and the help centre. MyQrCodeActivity draws the user's
 * register link with their id as a QR image, which Me.qr decodes, and sharing it ends in a toast.
 * The help centre lists four articles with full timestamps, and a row click opens WebToolsActivity
 * with the article's title and link. Holding the article request with a latch shows that a refresh
 * empties the list before new data arrives.
 */
package com.callalia.yuandiyoupin.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.me.HelpCenterActivity;
import com.callalia.yuandiyoupin.core.ui.me.MyQrCodeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My QR code and sharing it; the help centre's articles. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeAndHelpTest {

    @Test
    public void myQrCodeCarriesMyShareLinkAndIsShared() throws Exception {
        String uid = TestEnv.login(Me.phone());
        MyQrCodeActivity a = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        ImageView code = a.findViewById(R.id.iv_qrcode);
        // The decoded link must carry this user's id as its tuijian parameter.
        assertEquals("http://app.example/M/Index/register?tuijian=" + uid, Me.qr(code));
        Me.click(a.findViewById(R.id.tv_qr_code));
        Me.toast("分享成功");
    }

    @Test
    public void helpCentreListsArticlesAndOpensThem() {
        TestEnv.login(Me.phone());
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        String rows = Me.rows(list, 4);
        assertTrue(rows, rows.contains("如何申请退换货？"));
        String time = ((TextView) Me.row(list, 0).findViewById(R.id.tv_time)).getText().toString();
        // Times are shown as full date and time, not as a raw number.
        assertTrue(time, time.matches("2024-0\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        Me.drain();
        // The second row opens its own article page, passing title and link as extras.
        Me.click(Me.row(list, 1));
        Intent page = Me.started(WebToolsActivity.class);
        assertEquals("详情", page.getStringExtra("title"));
        assertEquals("http://shop.example/Api/Articleout/articleDetail.html?id=7", page.getStringExtra("url"));
    }
    @Test
    public void aSlowRefreshShowsNoOldArticles() {
        TestEnv.login(Me.phone());
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        Me.rows(list, 4);
        // While held, the refresh gets no reply, so an empty list below can only come from the
        // refresh clearing the old articles first.
        CountDownLatch slow = TestEnv.hold("Articleout/articleList");
        ((SmartRefreshLayout) a.findViewById(R.id.refrensh)).autoRefresh();
        assertEquals("", Me.rows(list, 0));
        slow.countDown();
        Me.rows(list, 4);
    }

}
