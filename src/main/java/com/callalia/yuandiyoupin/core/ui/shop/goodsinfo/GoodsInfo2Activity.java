/*
 * Product page with three tabbed fragments (goods, detail, comments) and a bottom bar for cart,
 * buy, phone call and shop. onCreate builds the tabs and the spec dialog, then loads the product
 * details. The bottom-bar click listeners are attached only when that load succeeds. The selected
 * spec id and name (guigeid, guige) and the quantity (nums) are shared by the dialog callbacks, by
 * sendContent from the goods fragment and by the cart and buy paths. Both of those paths send a
 * one-item JSON array. A successful add-to-cart or buy-info request clears the selection, and buy
 * then opens the order screen.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.http.server.GoodsoutServer;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldbean.shop.CartBean;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsDetailResultBean;
import com.callalia.yuandiyoupin.core.ui.buy.PlaceOrderActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.GoodsGuiGeDialog;
import com.callalia.yuandiyoupin.core.ui.shop.Listener;
import com.callalia.yuandiyoupin.core.ui.shop.ShopCarActivity;
import com.callalia.yuandiyoupin.utils.GuiGeMapMethod;
import com.callalia.yuandiyoupin.utils.GuiGeNameMap;
import com.callalia.yuandiyoupin.utils.ItemTitlePagerAdapter;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.umeng.UMShareUtils;
import com.callalia.yuandiyoupin.utils.umeng.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtool.RxDeviceTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsInfo2Activity extends BaseActivity implements View.OnClickListener, GoodsInfoFragment.Listenerf {


    @BindView(R.id.iv_back2)
    ImageView            ivBack2;
    @BindView(R.id.tv_shop)
    TextView             tvShop;
    @BindView(R.id.iv_kefu)
    TextView             ivKefu;
    @BindView(R.id.iv_shop_car)
    TextView             ivShopCar;
    @BindView(R.id.tv_add_shop_car)
    TextView             tvAddShopCar;
    @BindView(R.id.tv_buy_goods)
    TextView             tvBuyGoods;
    @BindView(R.id.xianx)
    ImageView            xianx;
    @BindView(R.id.lyTop)
    RelativeLayout       lyTop;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.list_content)
    NoScrollViewPager    listContent;

    /**
     * Read from the intent key "goodsId" that start() sets.
     */
    private String                goodsId          = null;
    /**
     * Name of the chosen spec, sent on to listener with quantity changes.
     */
    private String  guige   = null;
    /**
     * Id of the chosen spec; when it is empty or null, the cart and buy buttons open the dialog
     * instead of sending a request.
     */
    private String  guigeid = null;
    /**
     * Quantity to order; starts at 1 and is updated by the dialog's plus and minus and by
     * sendContent type "1".
     */
    private int               nums             = 1;
    private GoodsGuiGeDialog  goodsGuiGeDialog = null;
    private List<Fragment> fragmentList     = new ArrayList<>();
    private GoodsDetailResultBean        goodsDetails;
    /**
     * Product kind from the detail response; it is passed to the dialog, the buy-info request and
     * the order screen.
     */
    private String                       goods_kind = null;
    /**
     * Receives spec and quantity updates; guiCallBack calls it without a null check, so it has to
     * be set before the dialog reports anything.
     */
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info2);
        ButterKnife.bind(this);
        initViews();
        loadDetails();
    }

    private void initViews() {
        setStatusBarLightMode(R.color.textColor2);

        goodsGuiGeDialog = new GoodsGuiGeDialog(this);
        goodsId = getIntent().getStringExtra("goodsId");
        // The order of fragments here must match the order of the three tab titles below.
        fragmentList.add(GoodsInfoFragment.newInstance(goodsId));
        fragmentList.add(GoodsDetailFragment.newInstance(goodsId));
        fragmentList.add(GoodsEvaluateFragment.newInstance(goodsId));
        listContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(),
                fragmentList, new String[]{"商品", "详情", "评价"}));
        // A limit of 3 keeps all the other tab fragments alive while the user switches between
        // tabs.
        listContent.setOffscreenPageLimit(3);
        pstsTabs.setViewPager(listContent);

        goodsGuiGeDialog.setCallBack(guiCallBack);
    }

    /**
     * Example: with nums 2 and gg "15", sends
     * [{"goods_id":goodsId,"cart_id":"","goods_num":"2","goods_spec_id":"15"}] as JSON text to
     * orderBuy.
     */
    private void goodsBuy(String gg) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("goods_id", goodsId);
            object.put("cart_id", "");
            object.put("goods_num", "" + nums);
            object.put("goods_spec_id", gg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
        orderBuy("" + array);
    }


    /**
     * Builds the same one-item payload as goodsBuy but sends it to makeCart with the action "add".
     */
    private void addCar(String gg) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("goods_id", goodsId);
            object.put("cart_id", "");
            object.put("goods_num", "" + nums);
            object.put("goods_spec_id", gg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
        addSubscription(
                OrderInServer.Builder.getServer().makeCart("" + array, "add")
                        .observeOn(AndroidSchedulers.mainThread())//返回在主线程
                        .subscribeOn(Schedulers.io())//执行在IO线程
                        .subscribe(new BaseObjSubscriber<CartBean>(mContext) {
                            @Override
                            public void handleSuccess(CartBean result) {
                                // Clearing the selection means the next tap on the cart or buy
                                // button opens the spec dialog again.
                                guige = "";
                                guigeid = "";
                                ToastUtils.showShortSafe("加入成功");
                            }
                        })
        );
    }

    @OnClick({R.id.iv_back2, R.id.iv_shop_car, R.id.xianx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.iv_shop_car:
                toActivity(ShopCarActivity.class);
                break;

            case R.id.xianx:
                // Uses the loaded goodsDetails for the image, link, title and text of the share;
                // before they have loaded there is nothing to share.
                if (goodsDetails == null) return;
                UMImage image = new UMImage(mContext, "http://shop.example/" + goodsDetails.getGoods().getThumb());
                UMShareUtils.sharedLink(this,
                        "http://shop.example//index.php/M/Goods/detail?id="+goodsDetails.getGoods().getId(),
                        goodsDetails.getGoods().getName(),
                        goodsDetails.getGoods().getContent(),
                        image,
                        new ZQUMShareListener());
                break;
        }
    }

    /**
     * sel, buy and addCar each report the chosen name to listener with type "1" and store the
     * spec. Buy and addCar then go on only when isLogin() is true. Plus and minus store the new
     * count and report it with type "2" together with the current spec name.
     */
    private GoodsGuiGeDialog.CallBack guiCallBack = new GoodsGuiGeDialog.CallBack() {
        @Override
        public void onSel(String gg,String name) {
            listener.listener("1",name,0);
            guige=name;
            guigeid=gg;
        }

        @Override
        public void onBuy(String gg,String name) {
            listener.listener("1",name,0);
            guige=name;
            guigeid=gg;
            if (isLogin()) {
                goodsBuy(gg);
            }
        }

        @Override
        public void onAddCar(String gg,String name) {
            listener.listener("1",name,0);
            guige=name;
            guigeid=gg;
            if (isLogin()) {
                addCar(gg);
            }
        }

        @Override
        public void onPrice(String price) {
        }

        @Override
        public void onGoodsPlus(int num) {
            nums = num;
            listener.listener("2",guige,num);
        }

        @Override
        public void onGoodsLess(int num) {
            nums = num;
            listener.listener("2",guige,num);
        }
    };
    /**
     * Requests the details with "0" as the second argument. On success it stores the result, gives
     * the spec list to the dialog and only then attaches the four bottom-bar click listeners.
     */
    private void loadDetails() {
        addSubscription(
                GoodsoutServer.Builder.getServer().detail(goodsId, "0")
                        .observeOn(AndroidSchedulers.mainThread())//返回在主线程
                        .subscribeOn(Schedulers.io())//执行在IO线程
                        .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>(mContext) {
                            @Override
                            public void handleSuccess(GoodsDetailResultBean result) {
                                goodsDetails = result;
                                goodsGuiGeDialog.setGuigeList(goodsDetails, goodsId);
                                // Attaching these here keeps onClick from running before
                                // goodsDetails has been set.
                                tvAddShopCar.setOnClickListener(GoodsInfo2Activity.this);
                                tvBuyGoods.setOnClickListener(GoodsInfo2Activity.this);
                                ivKefu.setOnClickListener(GoodsInfo2Activity.this);
                                tvShop.setOnClickListener(GoodsInfo2Activity.this);
                                goods_kind = result.getGoods_kind();
                            }

                            @Override
                            public void handSuccessResult(BaseObjResult<GoodsDetailResultBean> result) {
                                super.handSuccessResult(result);
                            }
                        })
        );

    }

    /**
     * s is the JSON text built by goodsBuy; it is final because the subscriber uses it again when
     * it opens PlaceOrderActivity.
     */
    private void orderBuy(final String s) {

        addSubscription(
                OrderOutServer.Builder.getServer().getBuyInfo(s, goods_kind)
                        .observeOn(AndroidSchedulers.mainThread())//返回在主线程
                        .subscribeOn(Schedulers.io())//执行在IO线程
                        .subscribe(new BaseObjSubscriber<BuyInfoResultBean>(mContext) {
                            @Override
                            public void handleSuccess(BuyInfoResultBean result) {
                                // Clears the selection before opening the order screen, so coming
                                // back starts with no spec chosen.
                                guige = "";
                                guigeid = "";
                                PlaceOrderActivity.start(mContext, result, s, goods_kind, "");
                            }
                        })
        );

    }
    public static void start(Context context, String goodsId) {
        Intent starter = new Intent(context, GoodsInfo2Activity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kefu:
                RxDeviceTool.dial(mContext, goodsDetails.getShop().getPhone() + "");
                break;

            case R.id.tv_add_shop_car:
                // A product with no specs is added straight away without showing the dialog.
                if (goodsDetails.getSpec_list().size() <= 0) {
                    if (isLogin()) {
                        addCar(guigeid);
                    }
                    return;
                }
                // Specs exist but none is chosen: opens the dialog in mode "2" with the current
                // quantity, and the dialog's onAddCar completes the add.
                if (TextUtils.isEmpty(guigeid)) {
                    goodsGuiGeDialog.num(nums);
                    goodsGuiGeDialog.shows("2", goods_kind,nums);
                    break;
                }else{
                    if (isLogin()) {
                        addCar(guigeid);
                    }

                }


                break;

            case R.id.tv_buy_goods:
                // With no specs, the buy request is sent with an empty spec id.
                if (goodsDetails.getSpec_list().size() <= 0) {
                    if (isLogin()) {
                        goodsBuy("");
                    }
                    return;
                }
                // Same as for the cart, but the dialog is opened in mode "1", so its onBuy
                // completes the purchase.
                if (TextUtils.isEmpty(guigeid)) {
                    goodsGuiGeDialog.num(nums);
                    goodsGuiGeDialog.shows("1", goods_kind,nums);
                    break;
                }else{
                    if (isLogin()) {
                        goodsBuy(guigeid);
                    }
                    return;
                }

            case R.id.tv_shop:
                // A shop id of "0" shows a toast and does not open the shop page; any other id
                // opens ShopDetailActivity.
                if (goodsDetails.getShop().getShop_id().equals("0")) {
                    ToastUtils.showLongSafe("平台自营，不能查看店铺");
                    return;
                }

                ShopDetailActivity.start(mContext, goodsDetails.getShop().getShop_id(),
                        goodsDetails.getShop().getName());
                break;
        }

    }

    /**
     * Called by GoodsInfoFragment: type "1" sets the quantity and passes it to the dialog, and any
     * other type opens the dialog in mode "0", unless the product has no specs, which only shows a
     * toast.
     */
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
            goodsGuiGeDialog.shows("0", goods_kind,nums);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the data that GuiGeMapMethod and GuiGeNameMap keep for this activity.
        GuiGeMapMethod.clearGuiGeMap(this);
        GuiGeNameMap.clearGuiGeName(this);
    }
}
