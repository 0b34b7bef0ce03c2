/*
 * Lists withdrawal records for one deal type in a RecyclerView. newInstance stores deal_type in
 * the arguments. Once the activity is created, the fragment reads that value, installs a vertical
 * layout and a fresh MyAssetAdapter, and requests records through UserOutServer.accountLogTx. The
 * returned list is appended to the adapter on the main thread.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class AgentTxMxFragment extends BaseFragment {
    RecyclerView listContent;
    Unbinder unbinder;

    MyAssetAdapter assetAdapter = null;

    private String lastId = "";
    private int deal_type;
    /**
     * The type is kept in the arguments Bundle so it survives re-creation by the fragment manager.
     */
    public static AgentTxMxFragment newInstance(int deal_type) {
        Bundle bundle = new Bundle();
        bundle.putInt("deal_type", deal_type);
        AgentTxMxFragment fragment = new AgentTxMxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout named by setContent, and binding to that view fills
        // listContent before onActivityCreated uses it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView reads deal_type and sets the layout manager, initData installs
        // the adapter, and only then does loadAssetList rely on both.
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

    private void loadAssetList() {
        // The first argument is fixed at 3 here; only deal_type varies between instances.
        addSubscription(UserOutServer.Builder.getServer().accountLogTx(3,deal_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(getContext()) {
                    @Override
                    public void handleSuccess(ZiChanBean result) {
                        // Appends rather than replaces. A recreated view gets a new adapter in
                        // initData, so rows from an earlier view do not carry over.
                        assetAdapter.addData(result.getList());
                        lastId=result.getLast_id();
                    }
                }));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return to the screen; assetAdapter is set in onActivityCreated, which
        // runs before onResume.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view, so listContent is null after the view is destroyed; a new view
        // binds again in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }
}
