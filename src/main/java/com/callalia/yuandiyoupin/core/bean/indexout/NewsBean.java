package com.callalia.yuandiyoupin.core.bean.indexout;

public class NewsBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    /**
     * The ticker shows an item by its toString().
     */
    @Override
    public String toString() {
        return title;
    }
}
