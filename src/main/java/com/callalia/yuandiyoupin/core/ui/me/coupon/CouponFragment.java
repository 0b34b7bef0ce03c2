/*
 * Shows the current user's coupons, filtered by a status number passed in through newInstance.
 * onActivityCreated reads that status back from the arguments, sets up the RecyclerView with a
 * MyCoyponAdapter and registers this fragment for item child clicks. It then requests the coupon
 * list off the main thread and appends the results to the adapter on the main thread. The
 * RecyclerView is bound in onCreateView and released in onDestroyView, and tapping a tv_receive
 * child closes the host activity and returns to MainActivity.
 */
package com.callalia.yuandiyoupin.core.ui.me.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.CouponoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.MyCoyponAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.MyCouponBean;
import com.callalia.yuandiyoupin.core.ui.MainActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;
    MyCoyponAdapter adapter = null;

    private int status;
    /**
     * Status goes into the arguments Bundle under "status" so it survives the system re-creating
     * the fragment; onActivityCreated reads it back.
     */
    public static CouponFragment newInstance(int status) {
        Bundle bundle=new Bundle();
        bundle.putInt("status",status);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creating the fragment without newInstance leaves getArguments() null, and this line then
        // throws. The steps below must keep this order, because initEvent and the request callback
        // both use the adapter that initData creates.
        status = getArguments().getInt("status");
        initView();
        initData();
        initEvent();
        loadCouponList();

    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new MyCoyponAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent(){
        adapter.setOnItemChildClickListener(this);
    }

    private void loadCouponList() {
        addSubscription(CouponoutServer.Builder.getServer()
                .myCoupon(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyCouponBean>(getContext()) {
                    @Override
                    public void handleSuccess(List<MyCouponBean> dataList) {
                        // The adapter gets the same status that was used for the request before
                        // the rows are added. addData appends, so each load adds rows to what is
                        // already shown.
                        adapter.setStatus(status);
                        adapter.addData(dataList);
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                })
        );
    }




    @Override
    public int setContent() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listContent. The unbinder comes from onCreateView, and calling unbind a second
        // time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          switch (view.getId()){
              case R.id.tv_receive:
                  // finish() only schedules the close, so getActivity() is still usable for
                  // startActivity below. FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity
                  // in the task forward and removes the activities above it.
                  getActivity().finish();
                  Intent intent=new Intent(getActivity(), MainActivity.class);
                  intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                  getActivity().startActivity(intent);
                  break;

          }
    }
}
