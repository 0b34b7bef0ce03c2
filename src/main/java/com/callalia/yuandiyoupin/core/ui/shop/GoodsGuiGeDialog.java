/*
 * Bottom-anchored dialog for choosing a product's spec options and quantity, then handing the
 * result to the caller as buy, add-to-cart or plain selection through CallBack. setGuigeList fills
 * the adapter and stores the goods detail before the dialog is shown, and shows sets the action
 * type, goods kind and quantity that onCreate and the click handlers read. The callback must be
 * set before the first show, because initViews calls onPrice when goods detail is present. Chosen
 * options are written into maps held by the MyApp application object and read back through
 * GuiGeMapMethod and GuiGeNameMap. Once the number of chosen ids equals the number of spec groups,
 * the dialog requests the price for that combination and updates the image, price and stock.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.http.utils.LogUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.app.MyApp;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GuigeAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsSpecItemBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SpecGoodsPriceBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.SpecListBean;
import com.callalia.yuandiyoupin.utils.GuiGeMapMethod;
import com.callalia.yuandiyoupin.utils.GuiGeNameMap;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.Spannable;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsGuiGeDialog extends Dialog {

    ImageView ivPic;
    TextView tvPrice;
    TextView tvSelGuige;
    ImageView ivClose;
    RecyclerView listContent;
    TextView tvBuyNow;
    TextView tvWithGwq;
    TextView tvSelShuliang;
    TextView btnDesc;
    TextView tvNum;
    TextView btnAdd;
    private GuigeAdapter adapter=null;
    /**
     * Quantity shown in tvNum; it is copied into the view by initViews and by num().
     */
    private int num=1;
    private GoodsDetailResultBean preGoodsBean;
    private String goods_id=null;
    /**
     * Underscore-joined, numerically sorted ids of the chosen spec items, rebuilt on every option
     * tap and passed to the buy, add-to-cart and select callbacks.
     */
    private String gge=null;
    private CallBack callBack;
    /**
     * Action chosen by shows: "1" buys, "2" adds to cart, any other value only reports the
     * selection.
     */
    private String type=null;
    /**
     * Selects which price field of the spec-price response is displayed.
     */
    private String goods_kind=null;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public GoodsGuiGeDialog(Context context) {
        super(context, R.style.BottomDialog);
        // The adapter is created in the constructor so setGuigeList can add data before onCreate
        // binds the views.
        adapter=new GuigeAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view=getLayoutInflater().inflate(R.layout.view_good_guige,null);
        setContentView(view);
        // Binds the view fields from the inflated layout; the listeners below depend on these
        // fields being set.
        ButterKnife.bind(this,view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        }



        // 获取窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero offsets keep the window flush with the bottom edge chosen by the gravity above.
        params.x = 0;
        params.y = 0;
        //声明宽度填满全屏
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // 设置窗口高度为包裹内容
        view.measure(0, 0);
        params.height = view.getMeasuredHeight();
        params.alpha = 9.0f;
        // 将属性设置给窗口
        window.setAttributes(params);
        initViews();
        initEvent();
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setOnEditBtnClickListener(new GuigeAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick() {
                for (int i = 0; i <adapter.getData().size(); i++) {
                    for (int j = 0; j < adapter.getData().get(i).getGoods_spec_item().size(); j++) {
                        // An item whose is value equals "2" counts as chosen; it is stored under
                        // its spec group id in both application maps, so each group keeps one
                        // entry and a later choice replaces an earlier one.
                        if (adapter.getData().get(i).getGoods_spec_item().get(j).getIs().equals("2")){
                            MyApp myApp = (MyApp) getContext().getApplicationContext();
                            myApp.getGuigeMao().put(adapter.getData().get(i).getId()+"",adapter.getData().get(i).getGoods_spec_item().get(j).getId());
                            myApp.GuiGeNameMap().put(adapter.getData().get(i).getId()+"",adapter.getData().get(i).getGoods_spec_item().get(j).getItem());
                            tvSelGuige.setText(GuiGeNameMap.getGuiGeName(getContext()));
                        }
                    }
                }
                //已选规格的id
                String[] selIds = GuiGeMapMethod.getGuiGeIds(getContext()).split("_");
                String ges = "";
                List<Integer> sortedIds = new ArrayList<Integer>();
                for (int a = 0; a < selIds.length; a++) {
                    sortedIds.add(Integer.valueOf(selIds[a]));
                }
                //排序数组发送到服务器
                Collections.sort(sortedIds);
                for (int k = 0; k < sortedIds.size(); k++) {
                    ges +=sortedIds.get(k)+"_";
                }
                // 去掉末尾的下划线
                gge = ges.substring(0,ges.length()-1);
                LogUtils.e(gge);
                //所有规格都已选择时查询价格
                if (selIds.length==adapter.getData().size()){
                    GoodsoutServer.Builder.getServer()
                            .getSpecGoodsPrice(gge,goods_id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObjSubscriber<SpecGoodsPriceBean>(getContext()) {
                                @Override
                                public void handleSuccess(SpecGoodsPriceBean result) {
                                    ImageLoadUitls.loadImage(ivPic,result.getImg());
                                    Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),"Oswald_Bold.ttf");
                                    tvPrice.setTypeface(typeFace);
                                    tvPrice.setText(Spannable.changTVsize(result.getPrice()));
                                    // goods_kind "0" shows the normal price, "1" the group price,
                                    // "2" the hour price and "3" the time price; any other value
                                    // keeps the normal price set just above.
                                    if (goods_kind.equals("0")){
                                        tvPrice.setText(Spannable.changTVsize(result.getPrice()));
                                    }else if (goods_kind.equals("1")){
                                        tvPrice.setText(Spannable.changTVsize(result.getGroup_price()));
                                    }else if (goods_kind.equals("2")){
                                        tvPrice.setText(Spannable.changTVsize(result.getHour_price()));
                                    }else if (goods_kind.equals("3")){
                                        tvPrice.setText(Spannable.changTVsize(result.getTime_price()));
                                    }
                                    tvSelShuliang.setText("库存："+result.getStore_count());
                                }
                            });
                }






            }
        });

        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods without spec groups go straight to onBuy with empty spec id and name, and
                // the dialog stays open.
                if (adapter.getData().size()<= 0){
                    callBack.onBuy("","");
                }else if (TextUtils.isEmpty(GuiGeMapMethod.getGuiGeIds(getContext()))){
                    dismiss();
                    ToastUtils.showLongSafe("请选择商品规格");
                }else if (GuiGeMapMethod.getGuiGeIds(getContext()).split("_").length< adapter.getData().size()){
                    ToastUtils.showLongSafe("请选择商品规格");
                }else {
                    dismiss();
                    // gge here is the combination built by the most recent option tap.
                    if (type.equals("1")){
                        callBack.onBuy(gge, GuiGeNameMap.getGuiGeName(getContext()));
                    }else if (type.equals("2")){
                        callBack.onAddCar(gge, GuiGeNameMap.getGuiGeName(getContext()));
                    }else {
                        callBack.onSel(gge, GuiGeNameMap.getGuiGeName(getContext()));
                    }

                }
            }
        });
        btnDesc.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Quantity is read back from the text view; at 1 or below nothing happens, so the
                // minimum is 1.
                int currentNum=Integer.parseInt(tvNum.getText().toString());
                if (currentNum<=1){
                    return;
                }
                currentNum--;
                // The caller gets the new quantity before the text view shows it.
                callBack.onGoodsLess(currentNum);
                tvNum.setText(""+currentNum);
            }
        });
        btnAdd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int currentNum=Integer.parseInt(tvNum.getText().toString());
                // No upper limit is applied here; the caller receives every increase.
                currentNum++;
                callBack.onGoodsPlus(currentNum);
                tvNum.setText(""+currentNum);
            }
        });
    }

    private void initViews() {
        FlexboxLayoutManager manager =new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        listContent.setLayoutManager(manager);
        listContent.setAdapter(adapter);
        // Until a full spec combination is priced, the dialog shows the goods' thumbnail and base
        // price and reports that price through onPrice.
        if (preGoodsBean!=null){
            ImageLoadUitls.loadImage(ivPic,preGoodsBean.getGoods().getThumb());
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),"Oswald_Bold.ttf");
            tvPrice.setTypeface(typeFace);
            tvPrice.setText(Spannable.changTVsize(preGoodsBean.getGoods().getPrice()));
            callBack.onPrice(preGoodsBean.getGoods().getPrice());
        }
        // tvNum is bound only after onCreate, so the quantity held in num is copied in here.
        if (tvNum!=null){
            tvNum.setText(""+num);
        }

    }

    /**
     * Appends the spec groups to the adapter, so a second call adds them again after those already
     * present; also stores the goods id used by the price request.
     */
    public void setGuigeList(GoodsDetailResultBean specList,String goods_id){
        this.preGoodsBean=specList;
        adapter.addData(specList.getSpec_list());
        this.goods_id=goods_id;
    }

    /**
     * Must be called before the first show, since onCreate and the click handlers read type and
     * goods_kind; show triggers onCreate on its first call.
     */
    public void shows(String type,String goods_kind,int num){
        this.num=num;
        this.type = type;
        this.goods_kind = goods_kind;
        LogUtils.e(goods_kind);
        show();
    }

    /**
     * Before the dialog is created tvNum is null, so only num is kept and initViews displays it
     * later.
     */
    public void num(int num){
        this.num=num;
        if (tvNum!=null){
            tvNum.setText(""+num);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Callbacks to the caller: onPrice gets the base price when the views are set up, onGoodsPlus
     * and onGoodsLess get the new quantity, and onBuy, onAddCar and onSel get the sorted spec id
     * string with the chosen spec names depending on the action type.
     */
    public interface CallBack{

        void onPrice(String price);

        void onGoodsPlus(int num);

        void onGoodsLess(int num);

        void onBuy(String gge,String guigeName);

        void onAddCar(String gge, String guigeName);

        void onSel(String gge, String guigeName);
    }
}
