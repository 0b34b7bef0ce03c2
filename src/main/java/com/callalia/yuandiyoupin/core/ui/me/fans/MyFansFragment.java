/*
 * Shows the fans at one level, fetched from the server once the fragment's activity is created.
 * newInstance stores the level in the arguments, onCreateView binds the list, onActivityCreated
 * attaches the adapter and starts the request, and onDestroyView releases the binding.
 */
package com.callalia.yuandiyoupin.core.ui.me.fans;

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
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.http.server.AccountOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.FansAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.FansBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The members the user brought in at one level: 1 = invited directly, 2 = invited by those.
 */
public class MyFansFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view.
     */
    Unbinder unbinder;
    private FansAdapter adapter;

    public static MyFansFragment newInstance(int level) {
        Bundle args = new Bundle();
        // The framework keeps a fragment's arguments when it is recreated, so the level survives.
        args.putInt("level", level);
        MyFansFragment fragment = new MyFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listContent is already bound.
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FansAdapter();
        listContent.setAdapter(adapter);
        // getInt yields 0 when no level was stored, as for a fragment not made by newInstance.
        loadFans(getArguments().getInt("level"));
    }

    private void loadFans(int level) {
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the adapter may be touched.
        addSubscription(AccountOutServer.Builder.getServer().fansList(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<FansBean>(mContext) {
                    @Override
                    public void handleSuccess(List<FansBean> list) {
                        adapter.addData(list);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // The layout must contain list_content, or the binding in onCreateView throws.
        return R.layout.fragment_coupon;
    }
}
