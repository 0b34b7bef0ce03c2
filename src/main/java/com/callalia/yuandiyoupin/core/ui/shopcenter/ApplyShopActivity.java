/*
 * Shows the merchant application form, uploads document photos and extra gallery images, and
 * submits everything in one request. Each photo is picked through selImg, and the picked file
 * arrives in the selOk override. For document views, selOk passes the file to uploadImg, whose
 * success callback stores the returned image string in the matching field and shows it. Gallery
 * images use the same upload request in selOk's default branch and live in uploadImgAdapter.
 * Industry options and the service fee load asynchronously at start, and the address comes from a
 * picker and another activity. applyShop checks all of these shared fields before posting them.
 */
package com.callalia.yuandiyoupin.core.ui.shopcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.base.ui.BaseImgActivity;
import com.callalia.yuandiyoupin.core.http.server.IndexOutServer;
import com.callalia.yuandiyoupin.core.http.server.Pubout;
import com.callalia.yuandiyoupin.core.http.server.ShopinServer;
import com.callalia.yuandiyoupin.core.http.server.ShopoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.me.UploadImgAdapter;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.oldbean.near.IndustryBean;
import com.callalia.yuandiyoupin.core.oldbean.shopcenter.BaoDanBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.zhongzhui.SelAddressLatlngActivity;
import com.callalia.yuandiyoupin.utils.AddressPickTask;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyShopActivity extends BaseImgActivity implements View.OnClickListener {
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_sel_sfz_zm)
    TextView tvSelSfzZm;
    @BindView(R.id.iv_sfz_zm)
    ImageView ivSfzZm;
    @BindView(R.id.tv_sfz_fm)
    TextView tvSfzFm;
    @BindView(R.id.iv_sfz_fm)
    ImageView ivSfzFm;
    @BindView(R.id.tv_sel_industry)
    TextView tvSelIndustry;
    @BindView(R.id.et_lxr)
    EditText etLxr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sel_yyzz)
    TextView tvSelYyzz;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.tv_hyxk_img)
    TextView tvHyxkImg;
    @BindView(R.id.iv_hyxk_img)
    ImageView ivHyxkImg;
    @BindView(R.id.tv_xsxk_img)
    TextView tvXsxkImg;
    @BindView(R.id.iv_xsxk_img)
    ImageView ivXsxkImg;
    @BindView(R.id.tv_bank_img)
    TextView tvBankImg;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.et_one_max_amount)
    EditText etOneMaxAmount;
    @BindView(R.id.et_total_max_amount)
    EditText etTotalMaxAmount;
    @BindView(R.id.tv_sel_address_xx)
    TextView tvSelAddressXx;
    @BindView(R.id.tv_sel_fu_bl)
    TextView tvSelFuBl;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_accepet)
    CheckBox btnAccepet;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Holds the gallery images; the footer added in initData is the add button and is not part of
     * getData(), so getData().size() is the count of uploaded images.
     */
    private UploadImgAdapter uploadImgAdapter;
    private List<IndustryBean>  baoDanBeanList;
    private List<IndustryBean> industryBeanList;
    /**
     * Upload result strings, empty until the matching upload succeeds. applyShop requires
     * licenseImg, idcardImg, idcardImg2 and openImg, while industry_license and hygiene_license
     * are sent even when empty.
     */
    private String licenseImg = "";
    private String idcardImg = "";
    private String idcardImg2 = "";
    private String openImg = "";
    private String industry_license = "";
    private String hygiene_license = "";
    /**
     * selIndustry is set by the industry picker, and its id is sent as industry.
     */
    private IndustryBean selIndustry, selBaodan;
    /**
     * Set together by the area picker; applyShop reads their area ids.
     */
    private Province province;
    private City city;
    private County county;
    /**
     * Id of the first fee entry from loadBaoDanList; it stays null until that request succeeds.
     */
    private String shop_fee_id;
    /**
     * Longitude and latitude as one comma-separated string from the address activity. For example,
     * "116.40,39.90" gives longitude 116.40 and latitude 39.90 in applyShop.
     */
    private String latlng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initFooterView must run before initData, which adds footerView to the
        // adapter, and before initEvent, which uses footerViewHolder and uploadImgAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop);
        ButterKnife.bind(this);
        initViews();
        initFooterView();
        initData();
        initEvent();
        // Both requests run asynchronously. Until they succeed, the industry picker opens with an
        // empty list and shop_fee_id stays null.
        loadBaoDanList();
        loadIndusty();
    }

    private View footerView;
    private FooterViewHolder footerViewHolder;

    private void initFooterView() {

        // Inflated without a parent so it can be added to the adapter as its footer later.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);

    }

    private void initViews() {
        if (baoDanBeanList == null) {
            baoDanBeanList = new ArrayList<>();
        }
        setTitle("申请商家");

        // Horizontal, so the thumbnails and the trailing add button form one scrolling row.
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initEvent() {
        // Only the footer uses this activity's onClick.
        footerViewHolder.ivUpload.setOnClickListener(this);

        uploadImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's position is passed as the target, so selOk's default branch
                // replaces that image instead of appending.
                selImg(position, 2, 1);
            }
        });
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter();
        // The footer stays after all data items and acts as the add button.
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, leaving latlng and the address
        // text unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // result of SelAddressLatlngActivity
                case 257:
                    String address = data.getStringExtra("address");
                    // applyShop refuses to submit while this is empty.
                    latlng = data.getStringExtra("latlng");

                    tvSelAddressXx.setText(address);
                    break;
            }
        }
    }

    @Override
    protected void selOk(final int viewId, File imgFile) {
        // Each document case accepts both the text prompt and the image view id, since either one
        // can start the pick.
        switch (viewId) {
            case R.id.iv_sfz_zm:
            case R.id.tv_sel_sfz_zm:
                uploadImg("idcard_img", imgFile);
                // The prompt is hidden as soon as a file is picked, before the upload result
                // arrives; INVISIBLE keeps its layout space.
                findViewById(R.id.tv_sel_sfz_zm).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_sfz_fm:
            case R.id.tv_sfz_fm:
                uploadImg("idcard_img2", imgFile);
                findViewById(R.id.tv_sfz_fm).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_yyzz:
            case R.id.tv_sel_yyzz:
                uploadImg("license_img", imgFile);
                findViewById(R.id.tv_sel_yyzz).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_hyxk_img:
            case R.id.tv_hyxk_img:
                uploadImg("industry_license", imgFile);
                findViewById(R.id.tv_hyxk_img).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xsxk_img:
            case R.id.tv_xsxk_img:
                uploadImg("hygiene_license", imgFile);
                findViewById(R.id.tv_xsxk_img).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_bank_img:
            case R.id.tv_bank_img:
                uploadImg("open_img", imgFile);
                findViewById(R.id.tv_bank_img).setVisibility(View.INVISIBLE);
                break;
            // Any other viewId is a gallery position, as passed by onClick and the item click
            // listener. The request matches uploadImg but uses the fixed field name evaluate.
            default:
                // The first ten digits of the millisecond clock are whole seconds, e.g.
                // 1700000000123 gives "1700000000".
                String currenttime = String.valueOf(System.currentTimeMillis()).substring(0, 10);

                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
                MultipartBody.Part uploadfile = MultipartBody.Part.createFormData("evaluate", imgFile.getName(), body);
                MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", "evaluate");
                MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
                MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
                MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
                MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
                MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", "");
                MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
                MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", "");
                MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", currenttime);
                // Signs a fixed string plus the first eight digits of the seconds value, so the
                // signature changes only every 100 seconds; uploadImg builds the same value.
                MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("apitypeappname" + "12369" + currenttime.substring(0, 8)));

                addSubscription(Pubout.Builder.getServer().uploadImage(handlename,
                        uploadfile,
                        user_id,
                        apitype,
                        appname,
                        appos,
                        appphone,
                        appversion,
                        identify,
                        apptime,
                        appsign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<String>(mContext) {
                            @Override
                            public void handleSuccess(String img) {
                                RxToast.success("上传成功！");
                                // A position below the item count replaces that image, and a
                                // position equal to the count, as the footer tap sends, appends.
                                // With 3 images, viewId 1 replaces the second and viewId 3 adds a
                                // fourth.
                                if (viewId < uploadImgAdapter.getData().size()) {
                                    uploadImgAdapter.setData(viewId, new ImageBean(img));
                                } else {
                                    uploadImgAdapter.addData(new ImageBean(img));
                                }
                            }
                        }));

                break;
        }
    }


    @OnClick({R.id.tv_sel_sfz_zm, R.id.iv_sfz_zm, R.id.tv_sfz_fm, R.id.iv_sfz_fm, R.id.tv_sel_industry, R.id.tv_sel_yyzz, R.id.iv_yyzz, R.id.tv_hyxk_img, R.id.iv_hyxk_img, R.id.tv_xsxk_img, R.id.iv_xsxk_img, R.id.tv_bank_img, R.id.iv_bank_img, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_sel_address_xx, R.id.tv_submit, R.id.tv_url})
    public void onViewClicked(View view) {
        // Twelve document ids share one path to selImg, and selOk later tells them apart by the
        // same ids.
        switch (view.getId()) {
            case R.id.tv_sel_sfz_zm:
            case R.id.iv_sfz_zm:
            case R.id.tv_sfz_fm:
            case R.id.iv_sfz_fm:
            case R.id.tv_sel_yyzz:
            case R.id.iv_yyzz:
            case R.id.tv_hyxk_img:
            case R.id.iv_hyxk_img:
            case R.id.tv_xsxk_img:
            case R.id.iv_xsxk_img:
            case R.id.tv_bank_img:
            case R.id.iv_bank_img:
                selImg(view);
                break;
            case R.id.tv_sel_industry:
                popSelIndustry();
                break;


            case R.id.tv_province:
            case R.id.tv_city:
            case R.id.tv_county:
                popAddressSel();
                break;
            case R.id.tv_sel_address_xx:
                // The chosen address and coordinates come back through onActivityResult.
                SelAddressLatlngActivity.start(this);
                break;

            case R.id.tv_submit:
                applyShop();
                break;
            case R.id.tv_url:
                // Opens the merchant agreement that btnAccepet must accept before applyShop
                // submits.
                WebToolsActivity.startWebActivity(this, "商家协议", "http://shop.example/index.php/Api/Articleout/articleDetail.html?id=11");
                break;
        }
    }

    private void popSelBaoDanbl() {
        if (baoDanBeanList == null) {
            baoDanBeanList = new ArrayList<>();
        }
        AddressSelUtils.singlePicker(ApplyShopActivity.this, baoDanBeanList, selBaodan, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int position, IndustryBean item) {
                selBaodan = item;
                tvSelFuBl.setText(item.toString());
            }
        });
    }

    private void popAddressSel() {
        // On failure nothing is stored, so earlier picks stay.
        AddressSelUtils.selPcc(ApplyShopActivity.this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                tvProvince.setText(province.getAreaName());
                tvCity.setText(city.getAreaName());
                tvCounty.setText(county.getAreaName());
                // All three are replaced together, so the stored area ids always come from one
                // pick.
                ApplyShopActivity.this.province = province;
                ApplyShopActivity.this.city = city;
                ApplyShopActivity.this.county = county;

            }
        });
    }

    private void popSelIndustry() {
        // Falls back to an empty list when loadIndusty has not succeeded yet, so the picker opens
        // with no options.
        if (industryBeanList == null) {
            industryBeanList = new ArrayList<>();
        }
        AddressSelUtils.singlePicker(ApplyShopActivity.this, industryBeanList, selIndustry, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int position, IndustryBean item) {
                selIndustry = item;
                tvSelIndustry.setText(item.toString());
            }
        });
    }

    private void loadBaoDanList() {

        // Putting observeOn before subscribeOn still runs the request on the io scheduler and
        // delivers the result on the main thread.
        addSubscription(ShopoutServer.Builder.getServer().feeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<BaoDanBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BaoDanBean> feebllist) {
                        // Only the first fee entry is used: its percent is shown (e.g. 5 gives
                        // "服务费5%") and its id is kept for submission.
                        tvSelFuBl.setText("服务费"+feebllist.get(0).getPercent1()+"%");
                        shop_fee_id = feebllist.get(0).getId();
                    }
                }));

    }


    /**
     * fieldName is the multipart file field name, the handlename value and the key of the switch
     * below. A value changed in selOk needs the same change here.
     */
    private void uploadImg(final String fieldName, File imgFile) {
        String currenttime = String.valueOf(System.currentTimeMillis()).substring(0, 10);

        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        MultipartBody.Part uploadfile = MultipartBody.Part.createFormData(fieldName, imgFile.getName(), body);
        MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", fieldName);
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", "");
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", "");
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", currenttime);
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("apitypeappname" + "12369" + currenttime.substring(0, 8)));

        addSubscription(Pubout.Builder.getServer().uploadImage(handlename,
                uploadfile,
                user_id,
                apitype,
                appname,
                appos,
                appphone,
                appversion,
                identify,
                apptime,
                appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String img) {
                        RxToast.success("上传成功！");
                        // fieldName, captured from the call, decides which field and image view
                        // receive the returned image string.
                        switch (fieldName) {
                            case "idcard_img":
                                idcardImg = img;
                                ImageLoadUitls.loadImage(ivSfzZm,idcardImg);
                                break;
                            case "idcard_img2":
                                idcardImg2 = img;
                                ImageLoadUitls.loadImage(ivSfzFm,idcardImg2);
                                break;
                            case "license_img":
                                licenseImg = img;
                                ImageLoadUitls.loadImage(ivYyzz,licenseImg);
                                break;
                            case "industry_license":
                                industry_license = img;
                                ImageLoadUitls.loadImage(ivHyxkImg,industry_license);
                                break;
                            case "hygiene_license":
                                hygiene_license = img;
                                ImageLoadUitls.loadImage(ivXsxkImg,hygiene_license);
                                break;
                            case "open_img":
                                openImg = img;
                                ImageLoadUitls.loadImage(ivBankImg,openImg);
                                break;
                        }
                    }
                }));
    }

    private void loadIndusty() {

        addSubscription(IndexOutServer.Builder.getServer().industryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<IndustryBean>(mContext) {
                    @Override
                    public void handleSuccess(List<IndustryBean> industryBeans) {
                        // Replaces the list reference, so a later popSelIndustry offers these
                        // options.
                        industryBeanList = industryBeans;
                    }
                }));
    }

    /**
     * Checks run in order and stop at the first failure with a toast: gallery images, then text
     * fields, coordinates, the four required documents and finally the agreement box.
     */
    private void applyShop() {

        String imgs = "";

        // The loop runs one past the last item; getItem returns null there, and this check skips
        // it.
        for (int i = 0; i <= uploadImgAdapter.getData().size(); i++) {

            if (uploadImgAdapter.getItem(i) != null) {
                imgs += uploadImgAdapter.getItem(i).getImg() + '|';
            }
        }

        if (TextUtils.isEmpty(imgs)){
            ToastUtils.showShortSafe("请按要求上传图片");
            return;
        }
        // Drops the trailing separator, e.g. "a.jpg|b.jpg|" becomes "a.jpg|b.jpg".
        imgs = imgs.substring(0, imgs.length() - 1);

        // Returns when the helper reports an empty view among these.
        if (TextViewUtils.isEmptyWithToash(etShopName, tvSelIndustry, tvProvince, tvCity, tvCounty, etOneMaxAmount, etTotalMaxAmount, tvSelAddressXx, etLxr, etPhone, etDescription)) {
            return;
        }
        if (TextUtils.isEmpty(latlng)) {
            ToastUtils.showLongSafe("请选择地址");
            return;
        }
        // industry_license and hygiene_license are not required here.
        if (TextUtils.isEmpty(licenseImg) || TextUtils.isEmpty(idcardImg) || TextUtils.isEmpty(idcardImg2) ||TextUtils.isEmpty(openImg)) {
            ToastUtils.showShortSafe("请按要求上传图片");
            return;
        }
        if(!btnAccepet.isChecked()) {
            RxToast.showToastShort("尚未接受示例平台商家入驻电子协议");
            return;
        }

        Map<String, String> map = new HashMap<>(8);

        map.put("shop_name", TextViewUtils.getText(etShopName));
        // The bank account photo also serves as the shop thumbnail.
        map.put("thumb",  openImg);

        map.put("contact_person",  TextViewUtils.getText(etLxr));
        map.put("tel",  TextViewUtils.getText(etPhone));
        map.put("one_max_amount",  TextViewUtils.getText(etOneMaxAmount));
        map.put("total_max_amount",  TextViewUtils.getText(etTotalMaxAmount));

        map.put("province_id", province.getAreaId());
        map.put("city_id", city.getAreaId());
        map.put("district_id", county.getAreaId());
        map.put("town_id", "0");

        map.put("address", TextViewUtils.getText(tvSelAddressXx));
        // After splitting on the comma, index 1 is latitude and index 0 is longitude.
        map.put("latitude", latlng.split(",")[1]);
        map.put("longitude", latlng.split(",")[0]);
        // The two ID card sides and the business license are sent as license1 to license3.
        map.put("license1", idcardImg);
        map.put("license2", idcardImg2);
        map.put("license3", licenseImg);
        map.put("industry_license", industry_license);
        map.put("hygiene_license", hygiene_license);
        // selIndustry is set by the same pick that fills tvSelIndustry.
        map.put("industry", selIndustry.getId());
        map.put("description", TextViewUtils.getText(etDescription));
        map.put("type", "1");
        map.put("shop_fee_id", shop_fee_id);
        map.put("images", imgs);


        addSubscription(ShopinServer.Builder.getServer().applyShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {

                    }

                    @Override
                    public void handSuccessResult(BaseObjResult<Object> baseResult) {
                        super.handSuccessResult(baseResult);
                        // Shows the server's message, and the activity closes only when the
                        // dialog's OK is pressed.
                        new ZQShowView(mContext).setText(baseResult.getMsg() + "")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                }));


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:

                // Passes the current item count as the position, so the new upload is appended
                // after the existing images.
                selImg(uploadImgAdapter.getData().size());

                break;
        }

    }


    /**
     * Bound against the footer view rather than the activity layout; its generated binding sets
     * ivUpload.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
