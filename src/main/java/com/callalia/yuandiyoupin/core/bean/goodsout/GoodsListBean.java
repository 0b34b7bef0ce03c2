/*
 * One page of goods. GoodsBean here is the imported oldbean.shop class, which shadows this
 * package's cart GoodsBean.
 */
package com.callalia.yuandiyoupin.core.bean.goodsout;

import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import java.util.List;

public class GoodsListBean {
    private List<GoodsBean> list;
    private int page;
    private int max_page;

    public List<GoodsBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getMax_page() {
        return max_page;
    }
}
