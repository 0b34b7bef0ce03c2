/*
 * Dialog for joining someone else's group order, built from one GroupUserBean passed to the
 * constructor. onCreate inflates the layout and fills it: a title, the number still needed, a
 * one-second countdown to the group's end, and a horizontal row showing the group member followed
 * by the current user's avatar. Tapping tv_bat closes the dialog and passes the group's order id
 * to the caller's OnCloseListener. onStop cancels the countdown and empties the list data.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldadapter.shop.DialogParticipateAdapter;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.shop.GroupUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks; onClick acts only on tv_bat.
 */
public class DialogParticipateGroup extends Dialog implements View.OnClickListener {

    private DialogParticipateAdapter adapter = null;
    private OnCloseListener listener;
    private Context mContext;
    /**
     * May be null. The title, count and timer are then skipped, but the row below still adds this
     * value.
     */
    private GroupUserBean content;
    private TextView tvTitle, tvNum, tvTime, tvBat;
    private RecyclerView listContent;
    private List<GroupUserBean> users;
    /**
     * Created only when content is non-null, which is why onStop checks it before cancelling.
     */
    private CountDownTimer timer;

    /**
     * themeResId is passed straight to Dialog. content and listener are used only after onCreate
     * runs.
     */
    public DialogParticipateGroup(Context context, int themeResId, GroupUserBean content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_participate_group);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvNum = findViewById(R.id.tv_num);
        tvTime = findViewById(R.id.tv_time);
        tvBat = findViewById(R.id.tv_bat);
        listContent = findViewById(R.id.list_content);
        tvBat.setOnClickListener(this);

        if (content != null) {
            tvTitle.setText("参与" + content.getName() + "的拼单");
            tvNum.setText(content.getDiff_num());
            // getEnd_time is read as seconds left and turned into milliseconds, with one tick per
            // second. The 1000L keeps the product in long, so a large second count cannot overflow
            // int. Example: 3725 seconds gives 3,725,000 ms.
            timer = new CountDownTimer(content.getEnd_time() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each unit takes what is left after the larger ones. Example: 3,725,000 ms
                    // gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as "01:02:05后结束".
                    // Whole days count into the hours, so 25 hours show as "25:00:00后结束".
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);//单位天
                    long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//单位时
                    long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);//单位分
                    long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;//单位秒
                    hour += day * 24;
                    String textHour;
                    // The three branches pad each unit to two digits. Hours can reach three or
                    // more digits once days are folded into them.
                    if (hour < 10) {
                        textHour = "0" + hour;
                    } else {
                        textHour = "" + hour;
                    }
                    String textMin;
                    if (min < 10) {
                        textMin = "0" + min;
                    } else {
                        textMin = "" + min;
                    }
                    String textS;
                    if (s < 10) {
                        textS = "0" + s;
                    } else {
                        textS = "" + s;
                    }
                    tvTime.setText(textHour + ":" + textMin + ":" + textS + "后结束");
                }

                @Override
                public void onFinish() {
                    // Replaces the countdown text once the timer runs out.
                    tvTime.setText("已结束");

                }
            };
            // A zero or negative end time never starts the timer, so neither onTick nor onFinish
            // ever sets tvTime.
            if (content.getEnd_time()>0){
                timer.start();
            }

        }
        users = new ArrayList<>();
        // One span with horizontal orientation lays the avatars out as a single horizontal row.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        listContent.setAdapter(adapter = new DialogParticipateAdapter());

        // A bare bean holding only the signed-in user's avatar, so it can share the adapter with
        // the group member's entry.
        GroupUserBean groupUserBean = new GroupUserBean();
        groupUserBean.setHeadimgurl(UserInfo.getInstance().getHeadImgUrl());

        // The order matters for display: the group member shows first and the current user second.
        users.add(content);
        users.add(groupUserBean);

        adapter.addData(users);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bat) {
            // With no listener, tapping tv_bat does nothing and the dialog stays open.
            if (listener != null) {
                // Dismissed before the callback, so the callback may open other UI without this
                // dialog on top.
                this.dismiss();
                listener.onClick(this, content.getOrder_id());
            }
            return;
        }
    }

    /**
     * Receives the dialog and the joined group's order id when the confirm view is tapped.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String orderId);
    }

    /**
     * Stopping the timer here keeps onTick from writing to tvTime after the dialog has closed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) timer.cancel();
        adapter.getData().clear();
        users.clear();

    }

}
