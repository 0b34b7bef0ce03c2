/*
 * Shows the shop's staff list and offers a title-bar action that opens the add-staff screen.
 * onCreate binds the views, sets the title and the right-hand text, and installs an empty adapter.
 * The list itself is loaded in onResume, which clears the adapter and fetches again, so returning
 * from the add screen shows the current staff.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.FansAdapter;
import com.callalia.yuandiyoupin.core.oldbean.me.FansBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YuanGongActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;

    private FansAdapter adapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuan_gong);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview(){
        setTitle("我的员工");
        tvRight.setText("添加");
        listContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter();
        listContent.setAdapter(adapter);
        adapter.getData().clear();
    }
    private void initData(){
        // tvRight comes from BaseActivity; its text is set in initview, so only the click action
        // is wired here.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AddYuanGongActivity.class);
            }
        });
    }
    private void loadStaffList(){
        addSubscription(ShopoutServer.Builder.getServer().
                stafflist().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseListSubscriber<FansBean>(this) {
                    @Override
                    public void handleSuccess(List<FansBean> resultList) {
                        adapter.addData(resultList);

                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards the adapter field; in the normal lifecycle onCreate has already
        // created it before the first onResume.
        if(adapter!=null){
            adapter.getData().clear();
        }
        loadStaffList();
    }
}
