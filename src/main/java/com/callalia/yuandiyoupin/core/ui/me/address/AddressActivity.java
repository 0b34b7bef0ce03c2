/*
 * Lists the user's saved addresses and lets them be picked or managed. onResume fetches the whole
 * list again each time the screen comes back to the front, so changes made in AddAddressActivity
 * show up on return. A row tap either hands that address back to the caller (chooser mode) or
 * opens a bottom sheet with set-default, edit and delete actions. The add button opens
 * AddAddressActivity. Set-default and delete call the address server and then reload the list from
 * scratch.
 */
package com.callalia.yuandiyoupin.core.ui.me.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.http.server.AddressInServer;
import com.callalia.yuandiyoupin.core.http.server.AddressOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.AddressAdapter;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set from R.id.list_content by AddressActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so it is null before that call.
     */
    RecyclerView listContent;
    private AddressAdapter addressAdapter;
    /**
     * True when the launching intent carries an isChooser extra. It decides whether a row tap
     * returns the address or opens the action sheet.
     */
    private boolean isChooser = false;

    /**
     * Always launches in chooser mode with request code 3. The caller receives the picked
     * AddressBean in onActivityResult under the extra key address, with RESULT_OK.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, AddressActivity.class);
        intent.putExtra("isChooser", true);
        mContext.startActivityForResult(intent, 3);
    }


    /**
     * Binding must come before initViews, which uses listContent, and initData must create the
     * adapter before initEvent attaches listeners to it. No fetch happens here because onResume,
     * which follows onCreate, does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    /**
     * Runs on first display and on every return, for example after AddAddressActivity finishes, so
     * the list is refetched each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddressData();
    }

    private void initViews() {
        // Only the presence of the extra counts, not its boolean value.
        if (getIntent().hasExtra("isChooser")) {
            isChooser = true;
            setTitle("选择地址");
        } else {
            setTitle("地址");
        }
        tvRight.setText("添加");
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.addItemDecoration(Divider.builder().height(3).color(getResources().getColor(R.color.bgDefaultColor)).build());
    }

    private void initData() {
        addressAdapter = new AddressAdapter();
        listContent.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(this);
    }

    private void initEvent() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AddAddressActivity.class);
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In chooser mode the row is returned at once; otherwise the action sheet opens
                // for it.
                if (isChooser)
                    setResultData(position);
                else
                    popPickWay(position);
            }
        });
    }

    /**
     * Puts the tapped AddressBean under the address extra and closes, which completes the round
     * trip begun by start.
     */
    private void setResultData(int position) {
        Intent intent = new Intent();
        intent.putExtra("address", addressAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * index is the adapter position of the row, while the sheet's own position picks the action: 0
     * marks it default through editAddress, 1 opens AddAddressActivity with the row, 2 deletes it.
     * Both a row tap and the ll_add_set child view reach this method.
     */
    private void popPickWay(final int index) {
        List<String> list = new ArrayList<>(3);
        list.add("设为默认");
        list.add("修改");
        list.add("删除");

        ZQAlertBottomView<String> view = new ZQAlertBottomView<>(mContext);
        view.setItemsText(list);
        view.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                if (position == 0) {
                    editAddress(index);
                } else if (position == 1) {
                    AddAddressActivity.start(mContext,addressAdapter.getItem(index));
                } else if (position == 2) {
                    deleteAddress(index);
                }
            }
        });
        view.show();
    }


    private void loadAddressData() {
        // Empties the adapter and redraws first, so old rows vanish while the request is in
        // flight; the server list is then appended on the main thread.
        addressAdapter.getData().clear();
        addressAdapter.notifyDataSetChanged();
        addSubscription(AddressOutServer.Builder.getServer().address().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseListSubscriber<AddressBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AddressBean> result) {
                        addressAdapter.addData(result);
                    }
                }));
    }

    private void deleteAddress(int index) {
        // Deletes by the row's id, then shows a toast and reloads the whole list rather than
        // removing one row, so positions stay matched to the server data.
        addSubscription(AddressInServer.Builder.getServer().delAddress(addressAdapter.getItem(index).getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("删除完成");
                        addressAdapter.getData().clear();
                        addressAdapter.notifyDataSetChanged();
                        loadAddressData();
                    }
                }));
    }

    /**
     * Sends every field of the row unchanged, keyed by address_id, with country 0 and is_default
     * 1, so the only change is marking this address as default. The list is reloaded afterwards to
     * show the new state.
     */
    private void editAddress(int index) {
        AddressBean addressBean = addressAdapter.getItem(index);
        Map<String, String> map = new HashMap<>(8);
        map.put("consignee", addressBean.getConsignee());
        map.put("phone", addressBean.getPhone());
        map.put("province", addressBean.getProvince());
        map.put("city", addressBean.getCity());
        map.put("district", addressBean.getDistrict());
        map.put("address", addressBean.getAddress());
        map.put("country", "0");
        map.put("is_default", "1");
        map.put("address_id", addressBean.getId());
        addSubscription(AddressInServer.Builder.getServer().editAddress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        loadAddressData();
                    }
                }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the ll_add_set child view are handled. They open the same action sheet as
        // a manage-mode row tap, even in chooser mode.
        if(view.getId() == R.id.ll_add_set)
        {
            popPickWay(position);
        }
    }
}
