/*
 * A form that creates or edits a delivery address. When started with an AddressBean extra it fills
 * the form from the bean, and submitting calls editAddress with that address id; otherwise submit
 * checks the fields and calls addAddress. The province, city and county area ids sent to the
 * server are kept in fields, set from the bean or the picker, while their names only appear on
 * btnAddressSel. The contact button asks for READ_CONTACTS and opens the system contact picker;
 * onActivityResult then copies the chosen contact's name and number into the form.
 */
package com.callalia.yuandiyoupin.core.ui.me.address;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.addressin.AddressBean;
import com.callalia.yuandiyoupin.core.http.server.AddressInServer;
import com.callalia.yuandiyoupin.utils.AddressPickTask;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ibtn_add_contact)
    ImageButton ibtnAddContact;
    @BindView(R.id.btn_address_sel)
    TextView btnAddressSel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sv_default)
    SwitchView svDefault;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Area ids sent as province, city and district. They are null until the bean or the picker
     * fills them, and submit checks only province.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Non-null means edit mode. It comes from the "data" extra and supplies the address id for
     * edit.
     */
    private AddressBean addressBean;

    /**
     * A null bean opens the form in add mode. The bean travels as a Serializable extra and is read
     * back with getSerializableExtra.
     */
    public static void start(Context mContext, AddressBean addressBean) {
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        intent.putExtra("data",addressBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("data");
        // The add title is set first and replaced by setViewData when a bean is present.
        setTitle("添加地址");
        if (addressBean != null) {
            setViewData();
        }

    }

    private void setViewData() {
        setTitle("修改地址");
        etName.setText(addressBean.getConsignee());
        etPhone.setText(addressBean.getPhone());
        etAddress.setText(addressBean.getAddress());


        // The stored area ids are copied so an edit without a new pick resends the same region.
        province = addressBean.getProvince();
        city = addressBean.getCity();
        county = addressBean.getDistrict();

        // The three area names are joined with tab characters; the picker callback uses the same
        // layout.
        btnAddressSel.setText(addressBean.getProvince_name()+"\t"+addressBean.getCity_name()+"\t"+addressBean.getDistrict_name());

        // The switch is on only when is_default is the string "1"; any other value, or null,
        // leaves it off.
        svDefault.setOpened("1".equals(addressBean.getIs_default()));
    }

    @OnClick({R.id.btn_address_sel, R.id.btn_submit,R.id.ibtn_add_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_sel:
                popAddressSel();
                break;
            case R.id.ibtn_add_contact:
                readContacts();
                break;
            case R.id.btn_submit:
                // The mode is chosen by whether an AddressBean was passed in.
                if (addressBean!= null) {
                    edit();
                } else {
                    submit();
                }
                break;
        }
    }

    private void edit() {

        // Unlike submit, edit runs no empty-field or province check. It sends the same keys plus
        // address_id, with country always "0".
        Map<String, String> map = new HashMap<>(8);
        map.put("consignee", TextViewUtils.getText(etName));//"消费者姓名"
        map.put("phone", TextViewUtils.getText(etPhone));//"手机号"
        map.put("province", province);//"省"
        map.put("city", city);//"市"
        map.put("district", county);//"县/区"
        map.put("address", TextViewUtils.getText(etAddress));//"详细地址"
        map.put("country", "0");//"国家"
        map.put("address_id", addressBean.getId());
        // The switch state maps to "1" or "0" for is_default.
        if (svDefault.isOpened()) {
            map.put("is_default", "1");//"是否设为默认地址(1|0)"
        } else {
            map.put("is_default", "0");//"是否设为默认地址(1|0)"
        }

        addSubscription(AddressInServer
                .Builder.getServer()
                .editAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The page closes only after the user confirms the completion dialog.
                        new ZQShowView(mContext)
                                .setText("修改完成")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every OK result is treated as a contact pick, because readContacts is the only place
        // here that starts an activity for a result.
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            //  URI
            Uri contactData = data.getData();
            // 查询就是输入URI等参数,返回一个Cursor对象
            Cursor cursor = managedQuery(contactData, null, null, null,
                    null);
            // The display name and contact id are read from the first row of the picked contact.
            // The id then selects that contact's phone rows below.
            cursor.moveToFirst();
            // 获得DATA表中的名字
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            // 条件为联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));

            // 获得DATA表中的电话号码,匹配查询的ID
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null,
                    null);

            if (phone != null) {
                // Each phone row overwrites both fields, so with several numbers the last one
                // wins. Spaces are removed, so "123 4567 8901" becomes "12345678901".
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    etName.setText(username);
                    etPhone.setText(usernumber.replace(" ",""));
                }
            }
            // The phone cursor is closed once all its rows have been read.
            if (phone != null) {
                phone.close();
            }

        }
    }

    private void submit() {
        // The helper is given the name, phone and address fields, and submit stops as soon as it
        // reports an empty one.
        if (TextViewUtils.isEmptyWithToash(etName,etPhone,etAddress)) return;

        // An empty province means no region was picked, so the request is not sent.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShortSafe("请选择地址");
            return;
        }
        // The map is built with the same keys as edit, minus address_id.
        Map<String, String> map = new HashMap<>(8);
        map.put("consignee", TextViewUtils.getText(etName));//"消费者姓名"
        map.put("phone", TextViewUtils.getText(etPhone));//"手机号"
        map.put("province", province);//"省"
        map.put("city", city);//"市"
        map.put("district", county);//"县/区"
        map.put("address", TextViewUtils.getText(etAddress));//"详细地址"
        map.put("country", "0");//"国家"
        if (svDefault.isOpened()) {
            map.put("is_default","1");//"是否设为默认地址(1|0)"
        }else {
            map.put("is_default","0");//"是否设为默认地址(1|0)"
        }

        addSubscription(AddressInServer
                .Builder.getServer()
                .addAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                     // As in edit, the activity finishes only when the dialog's OK is pressed.
                     new ZQShowView(mContext)
                             .setText("添加完成")
                             .setOkListener(new OnOkListener() {
                                 @Override
                                 public void onOk() {
                                     finish();
                                 }
                             })
                             .show();
                    }
                }));
    }

    private void readContacts() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_CONTACTS)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        // Request code 0 is the pick whose result onActivityResult reads.
                        startActivityForResult(intent, 0);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial only a toast is shown, and the form is left as it was.
                        ToastUtils.showShortSafe("请打开联系人权限");
                    }
                })
                .start();
    }

    private void popAddressSel() {

        // The picker fills the area ids used by submit and edit, plus the display text. If it
        // fails to load, a toast appears and any earlier choice stays.
        AddressSelUtils.selPcc(this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The ids go into the request, and the names are only for display.
                AddAddressActivity.this.province = province.getAreaId();
                AddAddressActivity.this.city = city.getAreaId();
                AddAddressActivity.this.county = county.getAreaId();
                btnAddressSel.setText(province.getAreaName() + "\t" + city.getAreaName() + "\t" + county.getAreaName());
            }
        });
    }
}
