/*
 * Shows the account-log records for one deal type, fetched once from the server after the
 * fragment's activity is created. newInstance stores the type in the arguments. onActivityCreated
 * then reads it, installs a linear list with an adapter and starts the request, and the result is
 * appended to the adapter on the main thread. The view field is bound in onCreateView and released
 * in onDestroyView.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.UserOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.MyAssetAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.ZiChanBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTxMxFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;

    Unbinder unbinder;

    private int deal_type;
    MyAssetAdapter assetAdapter=null;
    private String lastId ="";
    /**
     * Instances must come from here: a fragment created with new has no arguments, and initView
     * would then fail on the null result of getArguments().
     */
    public static ShopTxMxFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("deal_type",type);
        ShopTxMxFragment fragment = new ShopTxMxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the layout named by setContent(), which has to happen before
        // ButterKnife can find list_content in it.
        View view= super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the layout manager and adapter must be installed before loadAssetList's
        // callback appends rows.
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        deal_type = getArguments().getInt("deal_type");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);

    }

    private void loadAssetList(){
        // The literal 2 is sent unchanged together with the deal type; the request runs on an IO
        // thread and the callback on the main thread, where the adapter may be changed.
        addSubscription(UserOutServer.Builder.getServer().accountLogTx(2,deal_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) .subscribe(new BaseObjSubscriber<ZiChanBean>(getContext()) {
                    @Override
                    public void handleSuccess(ZiChanBean zichanBean) {

                        assetAdapter.addData(zichanBean.getList());
                        lastId = zichanBean.getLast_id();
                    }
                }));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only redraws rows already held by the adapter; no new request is made, because the list
        // is fetched only in onActivityCreated.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, listContent is null until the view is created and bound again.
        unbinder.unbind();
    }
}
