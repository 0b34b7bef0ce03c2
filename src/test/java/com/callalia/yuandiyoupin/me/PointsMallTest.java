/*
 * Tests the daily sign-in and the rewarded-ad task of PointsMallActivity. Sign records and task
 * counts are seeded directly in the server's JSON state. open waits until both the seven-day strip
 * and the task counter have loaded. Each step is checked twice: on the screen, and in the user's
 * money_wait on the server, so a repeated tap is shown to pay nothing.
 */
package com.callalia.yuandiyoupin.me;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.oldadapter.me.SignItemAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.SignBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.me.PointsMallActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Daily sign-in, its rules page and the rewarded-video task. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    private static PointsMallActivity open() {
        PointsMallActivity a = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        // The strip always lists seven days, and a counter other than "(0/0)" shows the task data
        // has arrived.
        TestEnv.waitUntil(() -> ((RecyclerView) a.findViewById(R.id.list_sign_top)).getAdapter().getItemCount() == 7
                && !text(a, R.id.num).equals("(0/0)"));
        return a;
    }

    private static String text(PointsMallActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<SignBean.ListBean> days(PointsMallActivity a) {
        return ((SignItemAdapter) ((RecyclerView) a.findViewById(R.id.list_sign_top)).getAdapter()).getData();
    }

    @Test
    public void signsInOnceADayAndTheStreakRaisesTheAward() throws Exception {
        String phone = Me.phone();
        TestEnv.login(phone);
        JsonObject u = Me.user(phone);
        // signed yesterday and the day before: today is the third day of the streak (award 2)
        for (int d = 1; d <= 2; d++) {
            JsonObject s = new JsonObject();
            s.addProperty("user_id", u.get("id").getAsString());
            // Each record is dated d days back: 86400000 ms is one day, and the format matches the
            // server's day field.
            s.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - d * 86400000L)));
            TestEnv.server().api().state().getAsJsonArray("signs").add(s);
        }
        PointsMallActivity a = open();
        assertEquals("签到", text(a, R.id.tv_sign));
        // Entries before today are marked signed and today's entry is not, so the button still
        // reads as signing possible.
        assertEquals(1, days(a).get(1).getIs_sign());
        assertEquals(0, days(a).get(2).getIs_sign());

        Me.click(a.findViewById(R.id.tv_sign));
        Me.dialog("签到成功");
        TestEnv.waitUntil(() -> text(a, R.id.tv_sign).equals("已签到"));
        assertEquals(7, days(a).size());
        assertEquals(1, days(a).get(2).getIs_sign());
        // The third day of the streak pays 2, added to money_wait.
        assertEquals("2.00", u.get("money_wait").getAsString());

        Thread.sleep(1100);
        Me.click(a.findViewById(R.id.tv_sign));
        // A second tap on the same day only toasts, and the balance stays at the single award.
        Me.toast("今天已签到");
        assertEquals("2.00", u.get("money_wait").getAsString());

        Me.drain();
        Me.click(a.findViewById(R.id.tv_guizhe));
        assertEquals("http://www.app-host.example//M/Index/articleDetail?id=46", Me.started(WebToolsActivity.class).getStringExtra("url"));
    }

    @Test
    public void watchingTheAdPaysUntilTheDailyLimit() {
        String phone = Me.phone();
        TestEnv.login(phone);
        PointsMallActivity a = open();
        assertEquals("观看广告视频", text(a, R.id.title));
        // A fresh user has watched none of the five daily ads, and each view pays 0.50.
        assertEquals("(0/5)", text(a, R.id.num));
        assertEquals("+ 0.50", text(a, R.id.jifen_num));

        Me.click(a.findViewById(R.id.ll_gaunggao));
        TestEnv.clickText(Me.dialog("是否观看广告来获取消费积分？"), "确定");
        Me.toast("任务完成,奖励已发放");
        TestEnv.waitUntil(() -> text(a, R.id.num).equals("(1/5)"));
        assertEquals("0.50", Me.user(phone).get("money_wait").getAsString());

        // Raising task_num on the server to the limit and reopening shows 5 of 5; watching again
        // then toasts and pays nothing more.
        Me.user(phone).addProperty("task_num", 5);
        PointsMallActivity again = open();
        assertEquals("(5/5)", text(again, R.id.num));
        Me.click(again.findViewById(R.id.ll_gaunggao));
        TestEnv.clickText(Me.dialog("是否观看广告来获取消费积分？"), "确定");
        Me.toast("今日任务已完成");
        assertEquals("0.50", Me.user(phone).get("money_wait").getAsString());
    }
}
