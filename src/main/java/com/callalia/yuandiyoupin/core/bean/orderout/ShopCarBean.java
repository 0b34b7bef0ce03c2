package com.callalia.yuandiyoupin.core.bean.orderout;

import com.callalia.yuandiyoupin.core.bean.goodsout.GoodsBean;
import java.util.List;

/**
 * One shop of the shopping cart with its goods. check is the local selection state.
 */
public class ShopCarBean {
    private String shop_id;
    private String shop_name;
    private List<GoodsBean> goods_list;
    private transient boolean check;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
