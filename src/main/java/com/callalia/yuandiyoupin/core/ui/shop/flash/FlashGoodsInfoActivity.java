/*
 * Shows the detail screen for one goods id, passed as the "goodsId" extra by start. initViews
 * builds three pages (goods, detail, evaluate) that share the id, and loadDetails fetches the
 * goods detail. Only after that reply arrives do the buy and service buttons get click listeners,
 * so onClick can rely on goodsDetails. The spec dialog's callbacks and FlashGoodsInfoFragment's
 * sendContent keep guige, guigeid and nums in step between the dialog and the fragment. Buying
 * wraps one item in a JSON array, asks the order server for buy info, then opens
 * PlaceOrderActivity. The spec maps are cleared on destroy.
 */
package com.callalia.yuandiyoupin.core.ui.shop.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsDetailFragment;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsEvaluateFragment;
import com.callalia.yuandiyoupin.utils.GuiGeMapMethod;
import com.callalia.yuandiyoupin.utils.GuiGeNameMap;
import com.callalia.yuandiyoupin.utils.ItemTitlePagerAdapter;
import com.callalia.yuandiyoupin.utils.NoScrollViewPager;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.vondear.rxtool.RxDeviceTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlashGoodsInfoActivity extends BaseActivity implements View.OnClickListener,FlashGoodsInfoFragment.Listenerf {
    ImageView ivBack2;
    PagerSlidingTabStrip pstsTabs;
    TextView tvTitle;
    ImageView xianx;
    ImageView ivShopCar;

    NoScrollViewPager listContent;
    LinearLayout lyTop;
    LinearLayout lyBuyGoods;
    ImageView ivKefu;

    private Listener listener;

    /**
     * listener is called without a null check by every dialog callback, so it has to be set before
     * the dialog can fire.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private GoodsDetailResultBean goodsDetails;

    private String goodsId;
    private GoodsGuiGeDialog goodsGuiGeDialog;
    /**
     * guige holds the chosen spec's name and guigeid its id. Both are null until a spec is picked
     * and are set to "" after a successful buy-info reply.
     */
    private String guige = null;
    private String guigeid = null;
    /**
     * Purchase quantity. It starts at 1 and is updated by the dialog's plus and minus buttons and
     * by sendContent.
     */
    private int nums = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_goods_info);
        // ButterKnife locates FlashGoodsInfoActivity_ViewBinding by class name, and that class
        // fills the view fields declared above.
        ButterKnife.bind(this);
        initViews();
        loadDetails();

    }

    /**
     * Page order must match the title array passed alongside it: goods, details, evaluations.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private void initViews() {
        setStatusBarLightMode(R.color.textColor2);
       StatusBarUtils.setStatusHeight(lyTop);
        goodsGuiGeDialog = new GoodsGuiGeDialog(this);
        goodsId = getIntent().getStringExtra("goodsId");
        fragmentList.add(FlashGoodsInfoFragment.newInstance(goodsId));
        fragmentList.add(GoodsDetailFragment.newInstance(goodsId));
        fragmentList.add(GoodsEvaluateFragment.newInstance(goodsId));
        listContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{"商品", "详情","评价"}));
        // With a limit of 3, all three pages stay alive, so switching tabs does not recreate them.
        listContent.setOffscreenPageLimit(3);
        pstsTabs.setViewPager(listContent);
        goodsGuiGeDialog.setCallBack(guiCallBack);
    }


    /**
     * Example: goodsId "88", nums 2 and gg "5" produce
     * [{"goods_id":"88","cart_id":"","goods_num":"2","goods_spec_id":"5"}]. An empty gg is sent
     * for goods without specs.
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
        // Concatenating with "" turns the array into its JSON text.
        orderBuy("" + array);
    }

    /**
     * 立即购买
     *
     * @param goods
     */
    private void orderBuy(final String goods) {
        addSubscription(OrderOutServer.Builder.getServer()
                .getBuyInfo(goods, "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BuyInfoResultBean>(mContext) {
                    @Override
                    public void handleSuccess(BuyInfoResultBean result) {
                        guige = "";
                        guigeid = "";
                        // The same JSON text and the "2" sent to getBuyInfo are passed on to the
                        // order page together with the reply.
                        PlaceOrderActivity.start(mContext, result, goods, "2", "0");
                    }
                }));
    }

    public static void start(Context context,String id){
        Intent intent = new Intent(context,FlashGoodsInfoActivity.class);
        intent.putExtra("goodsId",id);
        context.startActivity(intent);
    }

    /**
     * Spec choices remember both the name and the id and report "1" to listener; count changes
     * report "2" with the current spec name.
     */
    private GoodsGuiGeDialog.CallBack guiCallBack = new GoodsGuiGeDialog.CallBack() {
        @Override
        public void onSel(String gg, String name) {
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
        }

        @Override
        public void onBuy(String gg, String name) {
            // The listener is told first, then the choice is stored. A purchase goes ahead only
            // when isLogin() is true.
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
            if (isLogin()) {
                goodsBuy(gg);
            }
        }

        @Override
        public void onAddCar(String gg, String name) {
            listener.listener("1", name, 0);
            guige = name;
            guigeid = gg;
            if (isLogin()) {
                goodsBuy(gg);
            }
        }

        @Override
        public void onGoodsPlus(int num) {//商品数量应该记录,
            // The count is stored so the next goodsBuy sends it. It is reported with guige, which
            // is still null if no spec has been picked.
            nums = num;
            listener.listener("2", guige, num);
        }

        @Override
        public void onGoodsLess(int num) {
            nums = num;
            listener.listener("2", guige, num);
        }

        @Override
        public void onPrice(String price) {

        }
    };


    private void loadDetails() {
        addSubscription(GoodsoutServer.Builder.getServer()
                .detail(goodsId, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>(mContext) {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean result) {
                        goodsDetails = result;
                        // Hands the spec list to the dialog before any button that opens the
                        // dialog is clickable.
                        goodsGuiGeDialog.setGuigeList(goodsDetails, goodsId);
                        // The listeners are attached only here, after goodsDetails is set, so
                        // onClick never runs before the detail has loaded.
                        lyBuyGoods.setOnClickListener(FlashGoodsInfoActivity.this);
                        ivKefu.setOnClickListener(FlashGoodsInfoActivity.this);
                    }

                    @Override
                    public void handSuccessResult(BaseObjResult<GoodsDetailResultBean> result) {
                        super.handSuccessResult(result);
                    }
                }));
    }

    /**
     * Called by the view binding for the back and cart icons only.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kefu:
                // Dials the shop's phone number from the loaded detail, converted to a String.
                RxDeviceTool.dial(mContext,""+goodsDetails.getShop().getPhone());
                break;
            case R.id.ly_buy_goods:
                // Goods with an empty spec list skip the dialog and buy directly with an empty
                // spec id.
                if (goodsDetails.getSpec_list().size() <= 0) {//不存在规格
                    if (isLogin()) {
                        goodsBuy("");
                    }
                    return;
                }
                // With no spec stored yet, the dialog opens with the current count. Otherwise the
                // stored spec id is bought at once; after a successful buy it is "" again, so the
                // next tap reopens the dialog.
                if (TextUtils.isEmpty(guigeid)) {
                    goodsGuiGeDialog.num(nums);
                    goodsGuiGeDialog.shows("1", "2", nums);
                } else {
                    if (isLogin()) {
                        goodsBuy(guigeid);
                    }
                }
                break;
        }
    }

    /**
     * Called by FlashGoodsInfoFragment through Listenerf. Type "1" carries a new count for nums
     * and the dialog. Any other type ignores info and pushes the current nums to the dialog, or
     * shows a toast when the goods have no specs.
     */
    @Override
    public void sendContent(String type,int info) {
        if (type.equals("1")){
            nums =  info;
            goodsGuiGeDialog.num(info);
        }else {
            if (goodsDetails.getSpec_list().size() <= 0) {//不存在规格
                ToastUtils.showLongSafe("该商品没有规格");
                return;
            }
            goodsGuiGeDialog.num(nums);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the spec id and name maps that GuiGeMapMethod and GuiGeNameMap hold for this
        // activity.
        GuiGeMapMethod.clearGuiGeMap(this);
        GuiGeNameMap.clearGuiGeName(this);
    }
}
