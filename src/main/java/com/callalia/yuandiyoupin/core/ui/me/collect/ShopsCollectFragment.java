/*
 * Shows favorited shops in a single-column list and opens the shop detail screen with the shop's
 * id and name for a tapped row. Views are bound in onCreateView and unbound in onDestroyView.
 * onActivityCreated sets the layout manager, creates the adapter, adds the click listener and then
 * loads, so the adapter exists before either of those uses it.
 */
package com.callalia.yuandiyoupin.core.ui.me.collect;

import android.os.Bundle;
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
import com.callalia.yuandiyoupin.core.http.server.FavoritesoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.ShopsCollectAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.yhq.ShopsCollectBean;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopsCollectFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    private ShopsCollectAdapter shopsCollectAdapter;

    private int lastId;

    @Override
    public int setContent() {
        return R.layout.fragment_shop_collect;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        initEvent();
        loadData();
    }



    private void initEvent() {
        shopsCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the id and the shop name come from the same item at the tapped position.
                ShopDetailActivity.start(getContext(), shopsCollectAdapter.getItem(position).getId(),shopsCollectAdapter.getItem(position).getShop_name());
            }
        });
    }

    private void initData() {
        // Unlike the goods adapter, this one takes no context argument.
        shopsCollectAdapter = new ShopsCollectAdapter();
        listContent.setAdapter(shopsCollectAdapter);
    }

    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadData() {
        // A single request with the argument "2" and no paging. It is made only from
        // onActivityCreated, right after a fresh adapter is created.
        addSubscription(FavoritesoutServer.Builder.getServer().favoritesshop("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<ShopsCollectBean>(getContext()) {
                    @Override
                    public void handleSuccess(List<ShopsCollectBean> result) {
                        // Appends to the new adapter, which is still empty at this point.
                        shopsCollectAdapter.addData(result);
                    }
                }));
    }


    /**
     * The view returned by BaseFragment.onCreateView is bound here, which sets listContent before
     * onActivityCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls listContent. The adapter and any data already loaded stay in their
        // fields.
        unbinder.unbind();
    }
}
