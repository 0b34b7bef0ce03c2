/*
 * Shows a group-buy goods page with three tabs, loads the goods details, and turns button taps,
 * spec-dialog callbacks and a group-buy bus event into a buy-info request that opens the order
 * screen. The fields guigeid, guige, nums and group_order_id are shared state: the spec dialog
 * callbacks, the first fragment and the bus event write them, and goodsBuy and orderBuy read them.
 * The add-to-cart, buy and call listeners are attached in the details success handler, so those
 * taps only work once goodsDetails is set. After a successful buy-info response the stored spec is
 * cleared, so for goods with specs the next tap opens the dialog again.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.ui.buy.PlaceOrderActivity;
import com.callalia.yuandiyoupin.core.ui.shop.GoodsGuiGeDialog;
import com.callalia.yuandiyoupin.core.ui.shop.Listener;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.rx.RxCodeConstants;
import com.callalia.yuandiyoupin.utils.GuiGeMapMethod;
import com.callalia.yuandiyoupin.utils.GuiGeNameMap;
import com.callalia.yuandiyoupin.utils.ItemTitlePagerAdapter;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxDeviceTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PtGoodsInfoActivity extends BaseActivity implements View.OnClickListener, PtGoodsInfoFragment.Listenerf {


    ImageView ivBack2;
    PagerSlidingTabStrip pstsTabs;
    ImageView xianx;
    TextView ivShopCar;
    NoScrollViewPager listContent;
    LinearLayout lyAddShopCar;
    LinearLayout lyBuyGoods;
    TextView ivKefu;
    TextView tvDdPrice;
    TextView tvPtPrice;
    RelativeLayout lyTop;
    private GoodsGuiGeDialog goodsGuiGeDialog;
    /**
     * Display name of the chosen spec; guigeid holds its id, and an empty or null id makes the
     * cart and buy taps open the spec dialog instead of buying.
     */
    private String guige = null;
    private String guigeid = null;
    /**
     * Quantity sent as goods_num; starts at 1 and is updated by the dialog's plus and minus
     * callbacks and by the fragment's type "1" message.
     */
    private int nums = 1;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Goods kind from the details response, passed as the second argument when the dialog opens
     * for buying.
     */
    private String goods_kind = null;
    private GoodsDetailResultBean goodsDetails;
    private String goodsId;
    //获取规格的回调
    private GoodsGuiGeDialog.CallBack guiCallBack = new GoodsGuiGeDialog.CallBack() {
        @Override
        public void onSel(String gg, String name) {
            // Selecting a spec forwards its name with type "1" and count 0, then stores name and
            // id for later taps.
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
        }

        @Override
        public void onBuy(String gg, String name) {
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
            // group_order_id is left as the bus event or buy button set it, so a group buy that
            // opened this dialog keeps its group id.
            if (isLogin()) {
                goodsBuy(gg, "1");
            }
        }

        @Override
        public void onAddCar(String gg, String name) {
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
            if (isLogin()) {
                // Adding to the cart is never tied to a group, so the group id is reset before the
                // request with buy type "0".
                group_order_id = "0";
                goodsBuy(gg, "0");
            }
        }


        @Override
        public void onPrice(String price) {

        }

        @Override
        public void onGoodsPlus(int num) {
            // Plus and minus both record the new quantity and forward it with type "2" and the
            // current spec name.
            nums = num;
            listener.listener("2", guige, num);
        }

        @Override
        public void onGoodsLess(int num) {
            nums = num;
            listener.listener("2", guige, num);
        }
    };
    /**
     * Receives spec and quantity updates from the dialog callbacks; it is supplied from outside
     * through setListener.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_goods_info);
        ButterKnife.bind(this);
        // initViews must run before loadDetails because it reads goodsId from the intent and
        // creates the dialog that the success handler fills.
        initViews();
        initEvent();
        loadDetails();
    }

    private void initViews() {
        setStatusBarLightMode(R.color.textColor2);
        goodsGuiGeDialog = new GoodsGuiGeDialog(this);
        // Read from the "goodsId" extra that start() puts in the intent.
        goodsId=getIntent().getStringExtra("goodsId");
        fragmentList.add(PtGoodsInfoFragment.newInstance(goodsId));
        fragmentList.add(GoodsDetailFragment.newInstance(goodsId));
        fragmentList.add(GoodsEvaluateFragment.newInstance(goodsId));

        // The three titles line up with fragmentList by index.
        ItemTitlePagerAdapter homepageAdapter = new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{"商品", "详情", "评价"});
        listContent.setAdapter(homepageAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        listContent.setOffscreenPageLimit(3);
        pstsTabs.setViewPager(listContent);

        goodsGuiGeDialog.setCallBack(guiCallBack);
    }


    /**
     * "0" means no group; a group id from the bus event replaces it and is passed on to
     * PlaceOrderActivity.
     */
    private String group_order_id = "0";

    private void initEvent() {

        // The group-buy event delivers a group id, handled on the main thread. Goods without specs
        // are bought at once with an empty spec id. If no spec is chosen yet, the id is stored and the dialog
        // opens, and onBuy then uses it. Otherwise the stored spec is bought directly.
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.GRAOUP_BAY, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String group_id) {
                        if (goodsDetails.getSpec_list().size() <= 0) {
                            if (isLogin()) {
                                group_order_id = group_id;
                                goodsBuy("", "1");
                            }
                            return;
                        }

                        if (TextUtils.isEmpty(guigeid)) {
                            group_order_id = group_id;
                            goodsGuiGeDialog.shows("1", goods_kind, nums);
                        } else {
                            if (isLogin()) {
                                group_order_id = group_id;

                                goodsBuy(guigeid, "1");
                            }
                        }

                    }
                }));
    }

    /**
     * Wraps one item in a JSON array, e.g. goodsId "12", nums 2, spec "5" gives
     * [{"goods_id":"12","cart_id":"","goods_num":"2","goods_spec_id":"5"}]. The second parameter
     * is the buy type ("1" buy, "0" cart) and shadows the goods_kind field.
     */
    private void goodsBuy(String gg, String goods_kind) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods_id", goodsId);
            jsonObject.put("cart_id", "");
            jsonObject.put("goods_num", nums + "");
            jsonObject.put("goods_spec_id", gg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);


        // String concatenation sends the array's compact JSON text.
        orderBuy(jsonArray + "", goods_kind);
    }

    /**
     * Wired by the view binding class to the back and cart icons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.iv_shop_car:
                toActivity(ShopCarActivity.class);
                break;
        }
    }

    private void loadDetails() {
        addSubscription(GoodsoutServer.Builder
                .getServer().detail(goodsId, "1")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>() {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean result) {
                        goodsDetails = result;
                        // The dialog gets the spec list here, before any of the buttons below can
                        // open it.
                        goodsGuiGeDialog.setGuigeList(goodsDetails, goodsId);

                        lyAddShopCar.setOnClickListener(PtGoodsInfoActivity.this);
                        lyBuyGoods.setOnClickListener(PtGoodsInfoActivity.this);
                        ivKefu.setOnClickListener(PtGoodsInfoActivity.this);

                        tvDdPrice.setText(result.getGoods().getPrice());
                        tvPtPrice.setText(result.getGoods().getGroup_price());
                        goods_kind = result.getGoods_kind();
                    }

                    @Override
                    public void handSuccessResult(BaseObjResult<GoodsDetailResultBean> result) {
                        super.handSuccessResult(result);
                    }
                }));
    }

    /**
     * On success the stored spec is cleared and the order screen gets the buy info along with the
     * raw goods JSON, buy type and group id.
     */
    private void orderBuy(final String goods, final String buy_type) {


        addSubscription(OrderOutServer.Builder.getServer().getBuyInfo(goods, buy_type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BuyInfoResultBean>() {
                    @Override
                    public void handleSuccess(BuyInfoResultBean result) {
                        guige = "";
                        guigeid = "";
                        PlaceOrderActivity.start(mContext, result, goods, buy_type, group_order_id);

                    }
                }));
    }

    /**
     * Entry point that supplies the "goodsId" extra read in initViews.
     */
    public static void start(Context mContext, String goods_id) {
        Intent intent = new Intent(mContext, PtGoodsInfoActivity.class);
        intent.putExtra("goodsId", goods_id);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_add_shop_car://加入购物车
                // Goods without specs skip the dialog and buy with an empty spec id.
                if (goodsDetails.getSpec_list().size() <= 0) {
                    if (isLogin()) {
                        group_order_id = "0";
                        goodsBuy("", "0");
                    }
                    return;
                }

                if (TextUtils.isEmpty(guigeid)) {
                    goodsGuiGeDialog.num(nums);
                    // Opens the dialog in mode "2" with kind "0" for adding to the cart.
                    goodsGuiGeDialog.shows("2", "0", nums);
                } else {
                    if (isLogin()) {
                        group_order_id = "0";
                        goodsBuy(guigeid, "0");
                    }
                }
                break;

            case R.id.ly_buy_goods://直接购买
                if (goodsDetails.getSpec_list().size() <= 0) {
                    if (isLogin()) {
                        group_order_id = "0";
                        goodsBuy("", "1");
                    }
                    return;
                }

                if (TextUtils.isEmpty(guigeid)) {
                    // The group id is reset before the dialog opens, so a following onBuy places a
                    // normal order rather than a group order.
                    group_order_id = "0";
                    goodsGuiGeDialog.num(nums);
                    goodsGuiGeDialog.shows("1", goods_kind, nums);

                } else {
                    if (isLogin()) {
                        group_order_id = "0";
                        goodsBuy(guigeid, "1");
                    }
                }

                break;

            case R.id.iv_kefu:
                RxDeviceTool.dial(mContext, goodsDetails.getShop().getPhone() + "");
                break;
        }
    }

    @Override
    public void sendContent(String type, int info) {
        if (type.equals("1")) {
            nums = info;
            goodsGuiGeDialog.num(info);
        } else {
            if (goodsDetails.getSpec_list().size() <= 0) {
                ToastUtils.showLongSafe("该商品没有规格");
                return;
            }
            goodsGuiGeDialog.num(nums);
            goodsGuiGeDialog.shows("0", goods_kind, nums);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the spec maps kept for this activity so selections do not carry over to the next
        // goods page.
        GuiGeMapMethod.clearGuiGeMap(this);
        GuiGeNameMap.clearGuiGeName(this);
    }

}
