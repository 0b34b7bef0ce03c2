/*
 * Holds a list of GoodsBean results, which getList returns as held.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.util.List;

public class SearchResultBean {
    private List<GoodsBean> list;
    private int page;
    private int max_page;

    public List<GoodsBean> getList() {
        return list;
    }
}
