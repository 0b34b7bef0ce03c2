/*
 * Lists the user's bound cards and lets the user either pick one or delete one. The screen is
 * opened through start with an isChooser flag. In chooser mode, a tap returns the tapped card to
 * the caller with RESULT_OK. Otherwise a tap asks for confirmation and then deletes that card on
 * the server. The list is cleared and fetched again in every onResume, so cards added in
 * BankCardAddActivity (opened from the title-bar icon) appear on return.
 */
package com.callalia.yuandiyoupin.core.ui.me.bankcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.accountin.BankCardBean;
import com.callalia.yuandiyoupin.core.http.server.AccountInServer;
import com.callalia.yuandiyoupin.core.http.server.AccountOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.BankCardsAdapter;
import com.callalia.yuandiyoupin.utils.DimeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardsActivity extends BaseActivity {


    @BindView(R.id.list_content)
    RecyclerView listContent;

    private BankCardsAdapter adapter = null;

    /**
     * Read from the intent once in onCreate; it is false when the extra is absent.
     */
    private boolean isChooser = false;

    /**
     * Opens the screen for a result with request code 257. The caller's onActivityResult must
     * match that code to read the chosen card from the "data" extra.
     */
    public static void start(Activity context,boolean isChooser){
        Intent intent = new Intent(context,BankCardsActivity.class);
        intent.putExtra("isChooser",isChooser);
        context.startActivityForResult(intent,257);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_cards);
        ButterKnife.bind(this);

        isChooser = getIntent().getBooleanExtra("isChooser",false);

        initViews();
        initEvent();
    }

    /**
     * onResume runs after onCreate, so the adapter already exists here. Clearing it before loading
     * stops each resume from appending a second copy of the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadBankCardData();
    }

    private void initViews() {
        setTitle("银行卡");
        // tv_right_img is set up by BaseActivity; here it becomes the visible add-card button.
        tv_right_img.setBackgroundResource(R.drawable.add_bank_card);
        tv_right_img.setVisibility(View.VISIBLE);

        adapter = new BankCardsAdapter(this);
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(DimeUtils.dip2px(13)).build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        tv_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(BankCardAddActivity.class);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if(isChooser){
                    Intent intent = new Intent();
                    // Reads the item through the activity's adapter field rather than the callback
                    // parameter. The card is put into the result intent as an extra, so
                    // BankCardBean must be a type that Intent.putExtra accepts.
                    intent.putExtra("data", BankCardsActivity.this.adapter.getItem(position));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    new ZQAlertView(mContext).setText("是否删除").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            delBankCard(position);
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * 访问网络获取用户已绑定的银行卡数据
     */
    private void loadBankCardData() {
        addSubscription(AccountOutServer.Builder.getServer().bankList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<BankCardBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BankCardBean> result) {
                        // Appends to the adapter's current data, relying on onResume having
                        // cleared it just before.
                        adapter.addData(result);
                    }
                }));
    }


    /**
     * 删除选中的银行卡
     * @param position
     */
    private void delBankCard(final int position) {
        // The card id is read from the tapped position when the request is made. On success the
        // row at that same position is removed locally instead of reloading the whole list.
        addSubscription(AccountInServer.Builder.getServer().deleteBank(adapter.getItem(position).getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        adapter.remove(position);
                    }
                }));
    }
}
