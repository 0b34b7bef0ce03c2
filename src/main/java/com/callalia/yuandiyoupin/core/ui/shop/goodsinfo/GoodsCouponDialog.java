/*
 * Bottom-sheet dialog that lists coupons in a wrapping flexbox grid. The adapter is made in the
 * constructor, so setCnList can fill it before the dialog is shown. onCreate sizes the window like
 * the other bottom sheets: bottom gravity, full screen width, and measured content height. It then
 * attaches the layout manager and adapter. Tapping a coupon sends its id to
 * CouponinServer.couponList on an IO thread, and a successful reply closes the dialog on the main
 * thread.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.core.http.server.CouponinServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.CouponAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.CouponBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券弹窗
 *
 */
public class GoodsCouponDialog extends Dialog {
    ImageView ivDelete;
    RecyclerView listContent;
    /**
     * Built in the constructor rather than in onCreate, so data handed over before show is not
     * lost.
     */
    private CouponAdapter adapter = null;
    List<GoodsBean.NoteContentBean> beans =new ArrayList<>();

    public GoodsCouponDialog(Context context) {
        super(context, R.style.BottomDialog);

        adapter = new CouponAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_good_coupon, null);
        dismiss();
        setContentView(view);
        // Must run before initViews and initEvent, which use listContent and ivDelete.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        //设置弹窗在底部
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        //设置弹窗宽度为全屏
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
        //设置弹窗高度为包裹内容
        view.measure(0, 0);
        attributes.height = view.getMeasuredHeight();
        attributes.alpha = 9f;
        window.setAttributes(attributes);
        initViews();
        initEvent();
    }

    private void initEvent() {

        ivDelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GoodsCouponDialog.this.dismiss();
            }
        });
        // The click handler reads from this dialog's own adapter, the same one that raised the
        // click, so position indexes the list that setCnList supplied.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The request is subscribed on an IO thread and observed on the main thread, so
                // handleSuccess can dismiss the dialog directly.
                CouponinServer.Builder.getServer()
                        .couponList(GoodsCouponDialog.this.adapter.getData().get(position).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<Object>(GoodsCouponDialog.this.getContext()) {
                            // Only a success closes the dialog. Otherwise it stays open, and
                            // whatever BaseObjSubscriber does with errors applies.
                            @Override
                            public void handleSuccess(Object o) {

                                GoodsCouponDialog.this.dismiss();
                            }
                        });
            }
        });
    }

    private void initViews() {
          FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
          // Wrapping in row direction lets coupons flow left to right and start a new row when one
          // fills up.
          manager.setFlexWrap(FlexWrap.WRAP);
          manager.setFlexDirection(FlexDirection.ROW);
          listContent.setLayoutManager(manager);
          listContent.setAdapter(this.adapter);
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void setCnList(List<CouponBean> list) {
        adapter.getData().clear();
        adapter.addData(list);
    }

    @Override
    public void show() {
        super.show();
    }
}
