/*
 * One saved search: its text, a long time value and a type string, with LitePalSupport supplying
 * the calls that store and load it.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import org.litepal.crud.LitePalSupport;

/**
 * A saved search, stored with LitePal (columns searchStr, searchTime, searchType).
 */
public class SearchHistoryBean extends LitePalSupport {
    private String searchStr;
    /**
     * A primitive long, so it reads 0 unless setSearchTime runs.
     */
    private long searchTime;
    private String searchType;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
