/*
 * Shows the user's profile header and a money figure, and routes taps to the withdrawal,
 * commission detail, team and QR-code screens. onCreate binds the views, applies a bundled bold
 * font to the three money text views, and fetches user info off the main thread. On success the
 * avatar, nickname, referrer line and money text are filled from the response. onViewClicked is
 * the one click target that the generated binding registers for eight views, and it switches on
 * the view id.
 */
package com.callalia.yuandiyoupin.core.ui.me.fenxiaocenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.userout.UserInfoBean;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.ui.me.MyQrCodeActivity;
import com.callalia.yuandiyoupin.core.ui.me.asset.MyAssetActivity;
import com.callalia.yuandiyoupin.core.ui.me.fans.MyFansActivity;
import com.callalia.yuandiyoupin.core.ui.shopcenter.ApplyMoneyActivity;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenXiaoCenterActivity extends BaseActivity {

    @BindView(R.id.iv_fenxiao_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tui_jian_name)
    TextView tvTuiJianName;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_ti_xian)
    TextView llTiXian;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.ll_yongjin_yes)
    LinearLayout llYongjinYes;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.ll_yongjin_no)
    LinearLayout llYongjinNo;
    @BindView(R.id.ll_yong_jin_ming_xi)
    LinearLayout ll_yong_jin_ming_xi;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiao_center);
        ButterKnife.bind(this);
        // createFromAsset loads Oswald_Bold.ttf from the app's assets. The same Typeface instance
        // is shared by money, money1 and money2, but only money gets a value in loadUserInfo.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Oswald_Bold.ttf");
        money.setTypeface(typeFace);
        money1.setTypeface(typeFace);
        money2.setTypeface(typeFace);
        // loadUserInfo comes last so the views its callback fills are already bound.
        loadUserInfo();
    }

    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer().index().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean result) {
                        // This runs on the main thread because of observeOn, so views can be
                        // changed here.
                        ImageLoadUitls.loadHeaderImage(ivUserPhoto, result.getHeadimgurl());
                        tvNickname.setText(result.getNickname());
                        tvTuiJianName.setText("推荐人：" + result.getFirst_leader_name());
                        money.setText(result.getMoney());
                    }
                }));
    }

    @OnClick({R.id.iv_fenxiao_back, R.id.ll_ti_xian, R.id.ll_yongjin_yes, R.id.ll_yongjin_no, R.id.ll_yong_jin_ming_xi, R.id.ll_order, R.id.ll_team, R.id.ll_code})
    public void onViewClicked(View view) {
        // ll_yongjin_yes, ll_yongjin_no and ll_order are routed here too but match no case, so
        // tapping them does nothing.
        switch (view.getId()) {
            case R.id.iv_fenxiao_back:
                finish();
                break;
            case R.id.ll_ti_xian:
                // Passes 1 and the text money shows at that moment. A tap before the user info
                // arrives therefore sends the text the layout started with.
                ApplyMoneyActivity.start(mContext, 1, TextViewUtils.getText(money));
                break;
            case R.id.ll_yong_jin_ming_xi:
                MyAssetActivity.start(this, 0);
                break;
            case R.id.ll_team:
                toActivity(MyFansActivity.class);
                break;
            case R.id.ll_code:
                toActivity(MyQrCodeActivity.class);
                break;
        }
    }
}
