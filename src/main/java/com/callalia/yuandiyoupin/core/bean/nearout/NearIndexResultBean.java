/*
 * Nearby page payload with two advert lists and categories, using the same AdBean and top-level
 * CatelistBean as the shop index.
 */
package com.callalia.yuandiyoupin.core.bean.nearout;

import com.callalia.yuandiyoupin.core.bean.indexout.AdBean;
import com.callalia.yuandiyoupin.core.bean.indexout.CatelistBean;
import java.util.List;

public class NearIndexResultBean {
    private List<AdBean> ad1;
    private List<AdBean> ad2;
    private List<CatelistBean> catelist;

    public List<AdBean> getAd1() {
        return ad1;
    }

    public List<AdBean> getAd2() {
        return ad2;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }
}
