/*
 * Robolectric tests of the team screens, run against the test server that TestEnv provides. Users
 * are logged in, then linked by setting first_leader ids on their JSON user objects, and only then
 * is the activity under test built and checked. team() builds a two-level tree for the fans list
 * test. The distribution-centre test links one fan to a leader, sets the fan's money, and follows
 * each entry on the screen to the activity it opens. Both tests expect the screens to show the
 * user who logged in last.
 */
package com.callalia.yuandiyoupin.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.TestEnv;
import com.callalia.yuandiyoupin.core.ui.me.MyQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.fans.MyFansActivity;
import com.callalia.yuandiyoupin.core.ui.me.fenxiaocenter.FenXiaoCenterActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fans by level and the distribution centre. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /** Users who registered with the leader as referrer, and one brought in by the first of them. */
    private static String team(String leader) {
        // The fans log in first and the leader last, and the fans test then expects the leader's
        // view.
        String[] fans = {Me.phone(), Me.phone(), Me.phone()};
        for (String f : fans) {
            TestEnv.login(f);
        }
        String lid = TestEnv.login(leader);
        // fans[0] and fans[1] get the leader's id as first_leader, and fans[2] gets fans[0]'s id.
        // That gives two first-level fans and one second-level fan.
        Me.user(fans[0]).addProperty("first_leader", lid);
        Me.user(fans[1]).addProperty("first_leader", lid);
        Me.user(fans[2]).addProperty("first_leader", Me.user(fans[0]).get("id").getAsString());
        // Returns the phone of the second-level fan, which the test looks for among the second
        // tab's rows.
        return fans[2];
    }

    @Test
    public void fansAreListedByLevel() {
        String second = team(Me.phone());
        MyFansActivity a = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_bar);
        // The tab titles carry the counts, so both tabs must exist before their texts are read: 2
        // direct fans, then 1 fan of a fan.
        TestEnv.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("一级会员(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("二级会员(1)", tabs.getTabAt(1).getText().toString());
        Me.idle();
        // The first fragment is expected to list level one with 2 rows, and the second to list
        // level two with 1 row.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        Me.rows((RecyclerView) pages.get(0).getView().findViewById(R.id.list_content), 2);
        assertTrue(Me.rows((RecyclerView) pages.get(1).getView().findViewById(R.id.list_content), 1).contains(second));
    }

    @Test
    public void distributionCentreShowsTheMemberAndLeadsOn() {
        String fan = Me.phone();
        String leader = Me.phone();
        // The leader logs in before the fan, so the fan's centre is shown and its referrer line
        // must name the leader.
        TestEnv.login(leader);
        TestEnv.login(fan);
        Me.user(fan).addProperty("first_leader", Me.user(leader).get("id").getAsString());
        // The money is set as a string and must appear unchanged, so waiting for that text shows
        // the user info reply has landed.
        Me.user(fan).addProperty("money", "88.50");
        FenXiaoCenterActivity a = Robolectric.buildActivity(FenXiaoCenterActivity.class).setup().get();
        TextView money = a.findViewById(R.id.money);
        TestEnv.waitUntil(() -> money.getText().toString().equals("88.50"));
        assertEquals(Me.user(fan).get("nickname").getAsString(), ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("推荐人：" + Me.user(leader).get("nickname").getAsString(), ((TextView) a.findViewById(R.id.tv_tui_jian_name)).getText().toString());

        Me.drain();
        // Each entry is clicked in turn and checked by what it starts. Withdrawal passes the shown
        // balance and the commission detail opens the asset screen at page index 0. The team and
        // QR code entries open their screens.
        Me.click(a.findViewById(R.id.ll_ti_xian));
        assertEquals("88.50", Me.started(ApplyMoneyActivity.class).getStringExtra("money"));
        Me.click(a.findViewById(R.id.ll_yong_jin_ming_xi));
        assertEquals(0, Me.started(MyAssetActivity.class).getIntExtra("p", -1));
        Me.click(a.findViewById(R.id.ll_team));
        Me.started(MyFansActivity.class);
        Me.click(a.findViewById(R.id.ll_code));
        Me.started(MyQrCodeActivity.class);
        // The back arrow finishes the centre rather than starting anything.
        Me.click(a.findViewById(R.id.iv_fenxiao_back));
        assertTrue(a.isFinishing());
    }
}
