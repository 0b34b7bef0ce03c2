/*
 * Connects AgentCenterActivity's fields and click handling to its inflated layout. The constructor
 * looks up each id in the source view and stores typed views into the activity's package-visible
 * fields. For clickable ids it also keeps its own reference and attaches a listener that forwards
 * to target.onViewClicked. unbind reverses this by clearing the activity fields, detaching every
 * listener and dropping the held views, and it may run only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.titleview.ZQTitleView;
import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private AgentCenterActivity target;

    @UiThread
    public AgentCenterActivity_ViewBinding(AgentCenterActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the content layout is
        // reachable. The window must already have content, which is why bind follows
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView fetches it, castView checks its type
        // for the field, and the same reference is kept for unbind.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view is not of the given class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ZQTitleView.class);
        target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
        target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dpsy, "field 'tvDpsy' and method 'onViewClicked'");
        target.tvDpsy = Utils.castView(view, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
        // Kept so unbind can remove the listener later; the activity field tvDpsy is cleared
        // separately.
        tvDpsyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_tx, "field 'lyTx' and method 'onViewClicked'");
        target.lyTx = Utils.castView(view, R.id.ly_tx, "field 'lyTx'", LinearLayout.class);
        lyTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_money_info, "field 'rlMoneyInfo' and method 'onViewClicked'");
        target.rlMoneyInfo = Utils.castView(view, R.id.rl_money_info, "field 'rlMoneyInfo'", LinearLayout.class);
        rlMoneyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only display values and have no click handler; their enclosing
        // ly_month_* layouts carry the clicks instead.
        target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
        target.tvMonthOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", TextView.class);
        target.tvMonthLiulan = Utils.findRequiredViewAsType(source, R.id.tv_month_liulan, "field 'tvMonthLiulan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_center, "field 'tvShopCenter' and method 'onViewClicked'");
        target.tvShopCenter = Utils.castView(view, R.id.tv_shop_center, "field 'tvShopCenter'", TextView.class);
        tvShopCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_manager, "field 'tvGoodsManager' and method 'onViewClicked'");
        target.tvGoodsManager = Utils.castView(view, R.id.tv_goods_manager, "field 'tvGoodsManager'", TextView.class);
        tvGoodsManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_edzh, ly_month_order_num, ly_month_money, ly_month_liulan and tv_own_shop have no
        // activity field. They are looked up only to attach the click listener, and the
        // description string says so.
        view = Utils.findRequiredView(source, R.id.tv_edzh, "method 'onViewClicked'");
        tvEdzhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_month_order_num, "method 'onViewClicked'");
        lyMonthOrderNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_month_money, "method 'onViewClicked'");
        lyMonthMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_month_liulan, "method 'onViewClicked'");
        lyMonthLiulanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_own_shop, "method 'onViewClicked'");
        tvOwnShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentCenterActivity target = this.target;
        // A binding can be released once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any repeated call.
        this.target = null;

        // Nulling the activity fields lets the views be collected even if the activity object
        // itself lives on.
        target.title = null;
        target.civPhoto = null;
        target.tvDpmc = null;
        target.tvDes = null;
        target.tvDpsy = null;
        target.lyTx = null;
        target.rlMoneyInfo = null;
        target.tvMonthMoney = null;
        target.tvMonthOrderNum = null;
        target.tvMonthLiulan = null;
        target.tvShopCenter = null;
        target.tvGoodsManager = null;

        // Listeners are removed through the held references rather than the activity fields, which
        // were already nulled above; the held views are then dropped as well.
        tvDpsyView.setOnClickListener(null);
        tvDpsyView = null;
        lyTxView.setOnClickListener(null);
        lyTxView = null;
        rlMoneyInfoView.setOnClickListener(null);
        rlMoneyInfoView = null;
        tvShopCenterView.setOnClickListener(null);
        tvShopCenterView = null;
        tvGoodsManagerView.setOnClickListener(null);
        tvGoodsManagerView = null;
        tvEdzhView.setOnClickListener(null);
        tvEdzhView = null;
        lyMonthOrderNumView.setOnClickListener(null);
        lyMonthOrderNumView = null;
        lyMonthMoneyView.setOnClickListener(null);
        lyMonthMoneyView = null;
        lyMonthLiulanView.setOnClickListener(null);
        lyMonthLiulanView = null;
        tvOwnShopView.setOnClickListener(null);
        tvOwnShopView = null;
    }

    /**
     * References to each clickable view, set in the constructor and used only by unbind.
     */
    private View tvDpsyView;
    private View lyTxView;
    private View rlMoneyInfoView;
    private View tvShopCenterView;
    private View tvGoodsManagerView;
    private View tvEdzhView;
    private View lyMonthOrderNumView;
    private View lyMonthMoneyView;
    private View lyMonthLiulanView;
    private View tvOwnShopView;
}
