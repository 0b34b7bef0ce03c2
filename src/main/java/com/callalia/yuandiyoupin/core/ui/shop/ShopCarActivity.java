/*
 * Shopping cart screen: the cart is fetched from the order service as a list of shops, each
 * holding products, and shown with per-shop and per-product check boxes, quantity buttons and a
 * delete button. Check flags live on the ShopCarBean and GoodsBean objects in the adapter's data.
 * Every toggle keeps shop and product flags in step, and calculate re-sums the checked products
 * into the total. Quantity changes and deletions are sent through makeCart with the type "up",
 * "down" or "del", and a successful delete clears the list and reloads it. Deletion and checkout
 * both send the selected products, serialized to JSON.
 */
package com.callalia.yuandiyoupin.core.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.google.gson.Gson;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsBean;
import com.callalia.yuandiyoupin.core.bean.orderin.GoodsJsonBean;
import com.callalia.yuandiyoupin.core.bean.orderout.BuyInfoResultBean;
import com.callalia.yuandiyoupin.core.bean.orderout.ShopCarBean;
import com.callalia.yuandiyoupin.core.http.server.OrderInServer;
import com.callalia.yuandiyoupin.core.http.server.OrderOutServer;
import com.callalia.yuandiyoupin.core.oldadapter.shop.ShopCarAdapter;
import com.callalia.yuandiyoupin.core.oldadapter.shop.ShopCarGoodsAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.CartBean;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.buy.PlaceOrderActivity;
import com.callalia.yuandiyoupin.utils.Spannable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCarActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refresh;
    //提交订单按钮
    @BindView(R.id.ly_pay)
    LinearLayout lyPay;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_amount_money)
    TextView tvAmountMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //删除购物车
    @BindView(R.id.ly_delete)
    LinearLayout lyDelete;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @BindView(R.id.tv_to_shop)
    TextView tvToShop;

    private ShopCarAdapter shopCarAdapter = null;
    /**
     * True while the title bar's right button shows the delete bar instead of the pay bar.
     */
    private boolean isEdit = false;
    private int lastId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadCarData();
    }

    private void initData() {
        shopCarAdapter = new ShopCarAdapter();
        listContent.setAdapter(shopCarAdapter);
    }

    private void initViews() {
        setTitle("购物车");
        tvRight.setText("编辑");
        tvAmountMoney.setText(Spannable.changTVsize("0.00"));
        listContent.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) listContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // Pull-to-refresh and load-more are both disabled, so the load-more listener below is not
        // triggered by gestures.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
    }

    @OnClick({  R.id.cb_check_all, R.id.ly_delete, R.id.tv_submit, R.id.tv_to_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                // By the time the click arrives the box already shows its new state, which is
                // pushed to every shop and product.
                checkAllGoods(cbCheckAll.isChecked());
                break;
            case R.id.ly_delete:
                // Deletes the checked products of checked shops; with none checked the request
                // carries an empty JSON array.
                delShopCarData(getSelGoodsJson());
                break;
            case R.id.tv_to_shop:
                // Sets a static flag on MainActivity before closing this screen.
                MainActivity.showShopFragment = true;
                finish();
                break;
            case R.id.tv_submit:
                orderBuy();
                break;
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only switches which bottom bar is visible; check flags and the total are
                // untouched.
                isEdit = !isEdit;
                if (isEdit) {
                    lyPay.setVisibility(View.GONE);
                    lyDelete.setVisibility(View.VISIBLE);
                    tvRight.setText("完成");
                } else {
                    lyPay.setVisibility(View.VISIBLE);
                    lyDelete.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCarData();
            }
        });
        // Product rows live in nested adapters, so their child clicks arrive here with the inner
        // ShopCarGoodsAdapter as the adapter.
        shopCarAdapter.setOnGoodsItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
                ShopCarGoodsAdapter adapter = (ShopCarGoodsAdapter) ad;
                // position indexes this shop's product adapter, not the outer shop list.
                GoodsBean item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.cb_check:
                        if (view instanceof CheckBox) {
                            // After a product toggle, calculate reads only product flags.
                            // checkShopsByGoods then sets each shop's flag from its products.
                            item.setCheck(((CheckBox) view).isChecked());
                            calculate();
                            checkShopsByGoods();
                        }
                        break;
                    case R.id.iv_desc:
                        shopCarGoodsNumChange(adapter, position, false);
                        break;
                    case R.id.iv_add:
                        shopCarGoodsNumChange(adapter, position, true);
                        break;
                    case R.id.iv_delete:
                        List<GoodsJsonBean> one = new ArrayList<>();
                        // Sends this one product with its current quantity for deletion,
                        // regardless of what else is checked.
                        one.add(new GoodsJsonBean(item.getCar_id(), item.getGoods_id(), item.getGoods_num(), item.getGoods_spec_id()));
                        delShopCarData(new Gson().toJson(one));
                        break;
                }
            }
        });


        shopCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A shop toggle has to reach its products through checkGoodsOfShop before calculate,
                // since the total sums product flags only.
                if (view instanceof CheckBox) {
                    ShopCarBean shop = shopCarAdapter.getItem(position);
                    shop.setCheck(((CheckBox) view).isChecked());
                    checkGoodsOfShop(shop);
                    calculate();

                }
            }
        });

    }

    /**
     * Recomputes each shop's flag from its products: a shop is checked when at least one of its
     * products is, e.g. products [off, on] give a checked shop and [off, off] an unchecked one.
     */
    private void checkShopsByGoods() {
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            bean.setCheck(false);
            for (GoodsBean bean1 : bean.getGoods_list()) {
                if (bean1.isCheck()) {
                    bean.setCheck(true);
                }
            }
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the toggled shop's flag onto all of its products; other shops keep their choices.
     */
    private void checkGoodsOfShop(ShopCarBean bean) {
        for (GoodsBean bean1 : bean.getGoods_list()) {
            bean1.setCheck(bean.isCheck());
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * 选中或取消所有的商品
     *
     * @param isChecked
     */
    private void checkAllGoods(boolean isChecked) {
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            bean.setCheck(isChecked);
            for (GoodsBean bean1 : bean.getGoods_list()) {
                bean1.setCheck(isChecked);
            }
        }
        // The total is recalculated before the redraw; the list then rebinds every row to the new
        // flags.
        calculate();
        shopCarAdapter.notifyDataSetChanged();
    }


    /**
     * 计算所有的总价
     */
    private void calculate() {
        // Sums quantity times unit price over checked products only, e.g. quantities "2" and "1"
        // at "19.90" and "5.00" give 44.8, shown as "44.80"; a quantity or price string that is
        // not numeric makes the parse throw.
        double allPrice = 0;
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            for (GoodsBean bean1 : bean.getGoods_list()) {
                if (bean1.isCheck()) {
                    allPrice = allPrice + Integer.parseInt(bean1.getGoods_num()) * Double.parseDouble(bean1.getGoods_price());
                }
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvAmountMoney.setText(decimalFormat.format(allPrice));
    }

    /**
     * Changes the local quantity first and then tells the server; a decrease at 1 changes nothing
     * and sends nothing, e.g. "1" stays "1", while "3" becomes "2" with a "down" request.
     */
    private void shopCarGoodsNumChange(ShopCarGoodsAdapter adapter, int position, boolean increase) {
        int mCount = Integer.parseInt(adapter.getItem(position).getGoods_num());
        if (increase) {
            adapter.getItem(position).setGoods_num("" + (mCount + 1));
            editShopCar(adapter.getItem(position), "up");
        } else {
            if (mCount > 1) {
                adapter.getItem(position).setGoods_num("" + (mCount - 1));
                editShopCar(adapter.getItem(position), "down");
            }
        }
        // The row is redrawn even when nothing changed.
        adapter.notifyItemChanged(position);
    }

    /**
     * 编辑购物车的数据
     *
     * @param goodsBean
     */
    private void editShopCar(GoodsBean goodsBean, String type) {
        LogUtils.e("Car_id:" + goodsBean.getCar_id());
        List<GoodsJsonBean> goodsJsons = new ArrayList<>();
        // The quantity sent is the step "1", not the new total; the type "up" or "down" gives the
        // direction.
        goodsJsons.add(new GoodsJsonBean(goodsBean.getCar_id(), goodsBean.getGoods_id(), "1", goodsBean.getGoods_spec_id()));
        Gson gson = new Gson();
        editShopCar(gson.toJson(goodsJsons), type);
    }

    private void editShopCar(String goods, String type) {
        addSubscription(OrderInServer.Builder.getServer().makeCart(goods, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<CartBean>(mContext) {
                    @Override
                    public void handleSuccess(CartBean result) {
                        // Only the total is refreshed after success; the cart is not reloaded, so
                        // the list keeps the locally changed quantity.
                        calculate();
                    }

                }));
    }

    /*删除购物车的数据*/
    private void delShopCarData(String goods) {
        LogUtils.e(goods);
        addSubscription(OrderInServer.Builder.getServer().makeCart(goods, "del")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<CartBean>(mContext) {
                    @Override
                    public void handleSuccess(CartBean result) {
                        // The list is cleared before reloading because loadCarData appends;
                        // without this every product would appear twice.
                        shopCarAdapter.getData().clear();
                        shopCarAdapter.notifyDataSetChanged();
                        loadCarData();
                    }
                }));
    }

    /*加载购物车的数据*/
    private void loadCarData() {
        addSubscription(OrderOutServer.Builder.getServer().cartList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<ShopCarBean>(mContext) {
                    @Override
                    public void handleSuccess(List<ShopCarBean> list) {
                        // An empty cart shows the empty panel and hides the list's refresh layout;
                        // otherwise the reverse.
                        boolean empty = list.isEmpty();
                        lyEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        refresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // Appends to whatever the adapter holds, so each caller starts from an
                        // empty adapter: onCreate's fresh one or the list cleared after a delete.
                        shopCarAdapter.addData(list);
                        // The total is recomputed from the newly loaded data.
                        calculate();
                    }
                }));
    }

    /*获取选中的商品的json*/
    private String getSelGoodsJson() {
        // Collects products that are checked and sit under a checked shop, each with its current
        // quantity; an empty selection serializes to "[]".
        List<GoodsJsonBean> param = new ArrayList<>();
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            if (bean.isCheck()) {
                for (GoodsBean bean1 : bean.getGoods_list()) {
                    if (bean1.isCheck()) {
                        param.add(new GoodsJsonBean(bean1.getCar_id(), bean1.getGoods_id(), bean1.getGoods_num(), bean1.getGoods_spec_id()));
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(param);

    }

    /**
     * 提交购物车的数据
     */
    private void orderBuy() {
        // The selected products go to getBuyInfo, and on success the same selection, serialized
        // again, is handed with the result to PlaceOrderActivity.
        addSubscription(OrderOutServer.Builder.getServer().getBuyInfo(getSelGoodsJson(), "0")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BuyInfoResultBean>(mContext) {
                    @Override
                    public void handleSuccess(BuyInfoResultBean result) {
                        PlaceOrderActivity.start(mContext, result, getSelGoodsJson(), "0", "");
                    }
                }));
    }
}
