/*
 * Collects an agent application (the user's name, the phone from the shared UserInfo, a
 * service-fee tier and a province/city/county region) and posts it to the server. onCreate binds
 * views and starts loading fee tiers into baoDanBeanList, which the fee picker reads later. Each
 * region picker clears the levels below it, so a chosen city and county always belong to the
 * currently chosen parent. submit checks fields in order; when the fee tier or province is missing
 * it opens the matching picker instead of sending. A successful submission shows a dialog whose OK
 * closes the activity.
 */
package com.callalia.yuandiyoupin.core.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.http.server.AgentinServer;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldbean.PccData;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.near.IndustryBean;
import com.callalia.yuandiyoupin.core.oldbean.shopcenter.BaoDanBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAgentActivity extends BaseActivity {

    @BindView(R.id.title)
    Toolbar title;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_fwfbl)
    TextView tvFwfbl;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Fee tiers converted from the server's BaoDanBean list; filled asynchronously, so it can
     * still be empty when the picker opens.
     */
    private List<IndustryBean> baoDanBeanList;
    /**
     * Tier chosen in the picker; submit refuses to send without it and sends its id.
     */
    private IndustryBean selBaodan;
    /**
     * Region choices; each lower level is reset to null whenever a higher level is picked again.
     */
    private PccData province;
    private PccData city;
    private PccData county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it touches the bound tvPhone and title views.
        initEvent();

        // Created before the request starts so handleSuccess has a list to append to.
        baoDanBeanList = new ArrayList<>();
        loadBaoDanList();
    }

    private void initEvent() {
        tvPhone.setText(UserInfo.getInstance().getPhone());
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * City and county taps fall back to the nearest unchosen parent level, because selCity needs
     * province's id and selCunty needs both province's and city's ids; for example, tapping county
     * with only a province chosen opens the city picker.
     */
    @OnClick({R.id.btn_submit, R.id.ly_fwfbl, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ly_fwfbl:
                popSelBaoDanbl();
                break;
            case R.id.tv_province:
                selProvince();
                break;
            case R.id.tv_city:
                if (province == null) {
                    selProvince();
                } else {
                    selCity();
                }
                break;
            case R.id.tv_county:
                if (province == null) {
                    selProvince();
                } else {
                    if (city == null) {
                        selCity();
                    } else {
                        selCunty();
                    }
                }
                break;
            case R.id.tv_xieyi:
                WebToolsActivity.startWebActivity(this, "代理协议", "http://agreement.example/index.php/Api/Articleout/articleDetail.html?id=12");
                break;
        }
    }

    private void popSelBaoDanbl() {
        // Guarantees the picker always receives a non-null list.
        if (baoDanBeanList == null) baoDanBeanList = new ArrayList<>();
        // Passing selBaodan gives the picker the current choice; the label then shows the picked
        // item's toString.
        AddressSelUtils.singlePicker(this, baoDanBeanList, selBaodan, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                selBaodan = item;
                tvFwfbl.setText(item.toString());
            }
        });
    }

    /**
     * Runs once per activity with no refresh path, so tiers are only ever appended to the list
     * made in onCreate.
     */
    private void loadBaoDanList() {
        addSubscription(ShopoutServer.Builder.getServer()
                .feeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<BaoDanBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BaoDanBean> results) {
                        // Each tier becomes an IndustryBean labelled with its percent1 value, e.g.
                        // percent1 of 5 yields "服务费5%", and keeps the tier id so submit can send
                        // it as shop_fee_id.
                        for (int i = 0; i < results.size(); i++) {
                            IndustryBean industryBean = new IndustryBean();
                            industryBean.setName("服务费" + results.get(i).getPercent1() + "%");
                            industryBean.setId(results.get(i).getId());
                            baoDanBeanList.add(industryBean);
                        }
                    }
                }));
    }

    private void selProvince() {
        // A new province invalidates any earlier city and county, so both fields and their labels
        // are cleared.
        addSubscription(AddressSelUtils.getP(this, new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int index, PccData item) {
                province = item;
                tvProvince.setText(item.getName());
                city = null;
                tvCity.setText("");
                county = null;
                tvCounty.setText("");
            }
        }));
    }

    private void selCity() {
        // Precondition: province is non-null; onViewClicked checks this before calling.
        addSubscription(AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int index, PccData item) {
                city = item;
                tvCity.setText(item.getName());
                // A new city invalidates the county chosen under the old one.
                county = null;
                tvCounty.setText("");
            }
        }));
    }

    private void selCunty() {
        // Precondition: province and city are both non-null, as guaranteed by onViewClicked's
        // checks.
        addSubscription(AddressSelUtils.getDistrict(this, province.getId(), city.getId(), new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int index, PccData item) {
                county = item;
                tvCounty.setText(item.getName());
            }
        }));
    }

    private void submit() {
        Map<String, String> param = new HashMap<>(7);
        // Returns early when TextViewUtils reports the name or phone as empty, before anything
        // else is checked.
        if (TextViewUtils.isEmptyWithToash(etName, tvPhone)) return;
        param.put("realname", TextViewUtils.getText(etName));
        param.put("phone", TextViewUtils.getText(tvPhone));
        // A missing fee tier or province opens its picker and aborts; the user must tap submit
        // again after choosing.
        if (selBaodan == null) {
            popSelBaoDanbl();
            return;
        }
        param.put("shop_fee_id", selBaodan.getId());
        if (province == null) {
            selProvince();
            return;
        }
        param.put("province_id", province.getId());

        // City and district are optional: a province-only application omits city_id and
        // district_id entirely.
        if (city != null) param.put("city_id", city.getId());
        if (county != null) param.put("district_id", county.getId());

        // The request runs on the io scheduler and the callback on the main thread, which the
        // dialog below needs.
        addSubscription(AgentinServer.Builder.getServer()
                .addAgent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object obj) {
                        // Closing only on the dialog's OK keeps the user on this screen until the
                        // confirmation is acknowledged.
                        new ZQShowView(mContext)
                                .setText("提交完成")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                })

        );
    }
}
