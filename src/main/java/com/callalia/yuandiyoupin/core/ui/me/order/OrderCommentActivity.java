/*
 * Lets the user review an order's goods with two star ratings, a text review and a horizontal row
 * of uploaded photos, whose footer cell adds more. The goods id, order id and type arrive as
 * intent extras set by start. Each picked image is uploaded at once in selOk, and the adapter
 * keeps an ImageBean built from the server's reply. submit then sends the ratings, the text and
 * each item's getImg() value in one evaluate request. A successful submission posts a
 * REFRENSH_ORDER event on RxBus, which OrderFragment listens for to reload its list. The activity
 * closes once the user acknowledges the completion dialog.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseImgActivity;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.Pubout;
import com.callalia.yuandiyoupin.core.oldadapter.me.UploadImgAdapter;
import com.callalia.yuandiyoupin.core.oldbean.ImageBean;
import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论页面
 */
public class OrderCommentActivity extends BaseImgActivity implements View.OnClickListener {
    @BindView(R.id.ratingbar_fwtd) MaterialRatingBar ratingbarFwtd;
    @BindView(R.id.ratingbar_msxf) MaterialRatingBar ratingbarMsxf;
    @BindView(R.id.et_pj_content) EditText etPjContent;
    @BindView(R.id.list_upload) RecyclerView listUpload;
    @BindView(R.id.btn_submit) TextView btnSubmit;

   /**
    * Filled from the intent extras in onCreate and sent unchanged in submit. Each is null when its
    * extra is absent.
    */
   private String goodsId = null,orderId=null,type=null;
    private UploadImgAdapter uploadImgAdapter;

    //FooterView
    private View footerView;
    /**
     * Holds the upload button found inside footerView; initEvent attaches the click listener to
     * it.
     */
    private FooterViewHolder footerViewHolder;


    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context mContext , String goods_id , String order_id,String type) {
        Intent starter = new Intent(mContext, OrderCommentActivity.class);
        starter.putExtra("goods_id",goods_id);
        starter.putExtra("order_id",order_id);
        starter.putExtra("type",type);
        mContext.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goods_id");
        orderId = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        LogUtils.e(goodsId+"goodsId");
        LogUtils.e(orderId+"orderId");
        LogUtils.e(type+"type");
        // Order matters here. initData adds footerView to the adapter, so initFooterView must run
        // first. initEvent needs both footerViewHolder and uploadImgAdapter, so it runs last;
        // swapping them would throw a NullPointerException.
        initViews();
        initFooterView();
        initData();
        initEvent();
    }

    private void initViews() {
        setTitle("评论");
        // Horizontal, so the photos and the trailing upload footer sit in one row.
        listUpload.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL, false));
    }

    private void initEvent() {
        footerViewHolder.ivUpload.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Tapping an existing photo passes its position, which is below the list size. When that
        // value arrives as viewId, selOk replaces that photo instead of appending.
        uploadImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter , View view , int position) {
                selImg(position);
            }
        });
    }

    private void initFooterView() {
        // Inflated once and reused as the adapter's single footer.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img , null);
        footerViewHolder = new FooterViewHolder(footerView);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter();
        // The footer is kept apart from getData(), so the image counts used in onClick and submit
        // exclude the upload cell.
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://提交
                submit();
                break;
            case R.id.iv_upload:
                // The current size is one past the last index, for example 3 with three photos. As
                // viewId in selOk it fails the size check, so the new photo is appended.
                selImg(uploadImgAdapter.getData().size());
                break;
        }
    }

    /**
     * 选择图片成功
     *
     * @param viewId viewId
     * @param imgFile 图片文件
     */
    @Override
    protected void selOk(final int viewId , final File imgFile) {
        // Keeps the first ten digits of the millisecond clock, which are whole seconds while the
        // clock value has thirteen digits: 1234567890123 becomes 1234567890.
        String timeStamp =String.valueOf(System.currentTimeMillis()).substring(0, 10);

        // The file is sent as image/jpeg whatever its extension.
        RequestBody requestFileBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);

        // The image travels under the form field evaluate with its own file name; every other part
        // is a plain text field.
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("evaluate", imgFile.getName(), requestFileBody);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("handlename","evaluate");

        MultipartBody.Part part3 = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part part4 = MultipartBody.Part.createFormData("apitype","app");
        MultipartBody.Part part5 = MultipartBody.Part.createFormData("appname","demo");
        MultipartBody.Part part6 = MultipartBody.Part.createFormData("appos","android");
        MultipartBody.Part part7 = MultipartBody.Part.createFormData("appphone","");

        MultipartBody.Part part8 = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));

        MultipartBody.Part part9 = MultipartBody.Part.createFormData("identify","");
        MultipartBody.Part part10 = MultipartBody.Part.createFormData("apptime",timeStamp);
        // The signature hashes a fixed prefix with only the first eight digits of apptime. So
        // 1234567890 contributes 12345678, and the value stays the same across each 100-second
        // span.
        MultipartBody.Part part11 = MultipartBody.Part.createFormData("appsign", RxTool.Md5("apitypeappname12369"+timeStamp.substring(0, 8)));

        // Uploads on the IO scheduler and handles the reply on the main thread, where the adapter
        // may be changed.
        addSubscription(Pubout.Builder.getServer().uploadImage(part2,imgBody,part3,part4,part5,part6,part7,part8,part9,part10,part11).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext){
                    @Override
                    public void handleSuccess(String result) {
                        RxToast.success("上传成功！");
                        ImageBean imgBean = new ImageBean(result);
                        // A viewId below the size replaces that photo in place, and anything else
                        // appends. With two photos, viewId 1 replaces the second and viewId 2 adds
                        // a third.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId , imgBean);
                        } else {
                            uploadImgAdapter.addData(imgBean);
                        }
                    }
                }));

    }


    /**
     * 提交
     */
    private void submit() {
        Map<String , Object> data = new HashMap<>(9);
        data.put("goods_id",goodsId);
        data.put("order_id",orderId);
        JSONArray jsonArray = new JSONArray();
        // Puts the getImg() value of every item that getItem returns as non-null into the JSON
        // array, in list order.
        for (int i=0;i<=uploadImgAdapter.getData().size();i++){
         if (null!= uploadImgAdapter.getItem(i)){
            jsonArray.put(uploadImgAdapter.getItem(i).getImg());
         }
        }
        LogUtils.e(""+jsonArray);
        // Ratings are sent as the bars' progress values converted to strings.
        data.put("service_attitude", String.valueOf(ratingbarFwtd.getProgress()));
        data.put("commodity_quality", String.valueOf(ratingbarMsxf.getProgress()));
        data.put("evaluation_content", TextViewUtils.getText(etPjContent));
        // Sent as the array's JSON text, such as ["x","y"], inside a string field rather than as a
        // nested structure.
        data.put("images", ""+jsonArray);
        data.put("type",type);

        // Empty review text stops here with a toast, before any request is sent. Ratings and
        // photos alone do not allow a submission.
        if (TextUtils.isEmpty(etPjContent.getText())){
            ToastUtils.showShortSafe("请输入评价内容");
            return;
        }
        addSubscription(OrderInServer.Builder.getServer().evaluate(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        //发送刷新标志
                        RxBus.getDefault().post(RxCodeConstants.REFRENSH_ORDER,3);
                        // OrderFragment's subscriber ignores the posted value 3 and reloads page 1
                        // for any value. This activity closes only when the user taps OK in the
                        // dialog.
                        new ZQShowView(mContext).setText("评价完成").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }


    /**
     * Binds the upload button inside the footer view inflated in initFooterView.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload) ImageView ivUpload;

        FooterViewHolder(View view) {
            // Binds against the inflated footer view, so iv_upload is looked up inside the footer
            // layout.
            ButterKnife.bind(this , view);
        }
    }

}
