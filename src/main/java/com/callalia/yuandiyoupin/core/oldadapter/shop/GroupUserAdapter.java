/*
 * Lists the users in a group buy with avatar, name, member count and a live countdown. Each row
 * keeps one CountDownTimer as the tag of its time TextView. convert cancels the previous timer
 * held in that tag before it creates a new one, so a recycled row ticks only for its current item.
 * end_time is read as seconds remaining, and the timer ticks once a second.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GroupUserBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GroupUserAdapter extends BaseQuickAdapter<GroupUserBean, BaseViewHolder> {

    public GroupUserAdapter() {
        super(R.layout.itme_list_user_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getGroup_people_num() + "人");
        TextView mTime = helper.getView(R.id.tv_time);
        // A recycled row still runs the timer of the user it showed before; stop it first.
        if (mTime.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) mTime.getTag()).cancel();
        }

        // The 1000L literal makes the product a long, so the millisecond total is computed in long
        // arithmetic.
        CountDownTimer timer = new CountDownTimer(item.getEnd_time() * 1000L, 1000) {
            @Override
            public void onTick(long millisuntilfinished) {
                // remaining time, shown as HH:mm:ss
                long day = millisuntilfinished / (60 * 60 * 24 * 1000);
                // Whole days count into the hours. For example, 90,061,000 ms is 1 day, 1 h, 1 min
                // and 1 s, and it displays 25:01:01.
                long hoursec = millisuntilfinished - day * (60 * 60 * 24 * 1000);
                long hour = hoursec / (60 * 60 * 1000);
                long minsec = hoursec - hour * (60 * 60 * 1000);
                long minute = minsec / (60 * 1000);
                long sec = (minsec - minute * (60 * 1000)) / 1000;
                // Days are added back as 24 hours each, so the hour field can exceed two digits
                // for long countdowns.
                hour += day * 24;
                String mHour = hour < 10 ? "0" + hour : hour + "";
                String mMinute = minute < 10 ? "0" + minute : minute + "";
                String mSec = sec < 10 ? "0" + sec : sec + "";
                mTime.setText(mHour + ":" + mMinute + ":" + mSec);
            }

            @Override
            public void onFinish() {
                // Shown once the countdown runs out, because the last tick may fire before zero is
                // reached.
                mTime.setText("00:00:00");
            }

        };

        // With zero or negative remaining time the timer is created but not started, so no tick
        // writes to this row's text.
        if (item.getEnd_time() > 0) {
            timer.start();
        }
        // The tag is set even when the timer was not started, so the next bind of this view always
        // finds a timer to cancel.
        mTime.setTag(timer);

    }
}
