/*
 * Base for screens that show one paged RecyclerView list with pull-to-refresh and load-more. The
 * subclass supplies the refresh layout, the RecyclerView, the item layout and loadListData.
 * initBaseViews builds the adapter by reflection over the class's Adapter type argument and binds
 * it to a shared datas list. On refresh the list is cleared and page is reset to 0 before loading.
 * Load-more calls loadListData with page and datas left as they are, so the subclass advances page
 * and appends the new items.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.QuickAdapterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter> extends BaseActivity {
    private SmartRefreshLayout refresh;
    protected Adapter adapter = null;
    private RecyclerView listContent;
    /**
     * Page index, reset to 0 on refresh; this class never increments it.
     */
    protected int page = 0;
    /**
     * The adapter is built on this same list, so subclasses add items here and then notify the
     * adapter.
     */
    protected List datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    protected void initBaseViews() {
        refresh = getRefresh();
        listContent = getListContent();
        datas = new ArrayList();
        adapter = getNewInstance(getItemLayout(),datas);
        // The empty-data view from QuickAdapterUtils is shown while datas has no items.
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));
        // Items are separated by a divider of height 3 in bgDefaultColor.
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(3).build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter        );
    }

    protected void initBaseEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData ();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying first removes the old rows at once, before loadListData
                // fetches page 0.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadListData ();

            }
        });


    }

    protected abstract void loadListData ();
    protected abstract SmartRefreshLayout getRefresh();

    protected abstract RecyclerView getListContent();

    protected abstract int getItemLayout();


    public<T>T getNewInstance(int itemLayout1 ,List list1) {
        T t = null;
        try {
            // This works only when the runtime class directly extends BaseListActivity with a
            // concrete Adapter type, such as extends BaseListActivity<OrderAdapter>; otherwise the
            // cast to ParameterizedType throws.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class clz = ( Class ) type.getActualTypeArguments()[0];
            // Takes the first declared constructor, which must accept an int layout and a List of
            // data.
            Constructor constructor = clz.getDeclaredConstructors()[0];
            t = (T) constructor.newInstance(itemLayout1,list1);
        } catch (IllegalAccessException e) {
            e.printStackTrace();;
        } catch (InstantiationException e) {
            e.printStackTrace();;
        } catch (InvocationTargetException e) {
            e.printStackTrace();;
        }
        // Returns null when reflection throws one of the caught exceptions, and initBaseViews then
        // fails on adapter.setEmptyView.
        return t;
    }
}
