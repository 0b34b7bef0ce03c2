/*
 * Wires two lists together. A click in the left list, or the first successful load, calls
 * showCategory. That method marks the row selected, swaps the right list's data for that
 * category's groups and resets the sticky headers and the scroll position. The category list comes
 * from one network call started in onActivityCreated; the views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.callalia.yuandiyoupin.core.ui.sort;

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
import com.callalia.yuandiyoupin.core.bean.orderin.GoodsCategoryLeft;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GoodsCategoryRightGroupAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GoodsSortAdapter;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Category tab: top-level categories on the left; on the right the chosen one's groups, each with
 * a grid of subcategories that open SpecialAreaActivity.
 */
public class GoodsSortFragment extends BaseFragment {

    @BindView(R.id.list_left)
    RecyclerView listLeft;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;
    private GoodsSortAdapter leftAdapter;
    private GoodsCategoryRightGroupAdapter rightAdapter;
    /**
     * Kept so that showCategory can clear the cached headers when the right list's data changes.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class returns; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setPaddingHeight(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listLeft.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new GoodsSortAdapter();
        listLeft.setAdapter(leftAdapter);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        rightAdapter = new GoodsCategoryRightGroupAdapter();
        listContent.setAdapter(rightAdapter);
        // The headers are drawn from rightAdapter, so the decoration must be built after that
        // adapter exists.
        headersDecoration = new StickyRecyclerHeadersDecoration(rightAdapter);
        listContent.addItemDecoration(headersDecoration);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCategory(position);
            }
        });
        // Runs last, after both adapters exist, because the success callback writes to them.
        loadData();
    }

    private void loadData() {
        // Fetches on the io scheduler and delivers on the main thread, so handleSuccess can touch
        // the adapters directly.
        addSubscription(GoodsoutServer.Builder.getServer().category()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<GoodsCategoryLeft>(mContext) {
                    @Override
                    public void handleSuccess(List<GoodsCategoryLeft> list) {
                        leftAdapter.setNewData(list);
                        // A null or empty list selects nothing, because showCategory indexes into
                        // the left data at position 0.
                        if (list != null && !list.isEmpty()) {
                            showCategory(0);
                        }
                    }
                }));
    }

    private void showCategory(int position) {
        leftAdapter.setSelPosition(position);
        // getGc() of the chosen category feeds the right list; a click on row 2, for example,
        // shows the groups of the third category.
        rightAdapter.setNewData(leftAdapter.getData().get(position).getGc());
        // Without this call, the sticky headers cached for the previous category would still show.
        headersDecoration.invalidateHeaders();
        listContent.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listLeft and listContent; a second call throws.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_sort;
    }
}
