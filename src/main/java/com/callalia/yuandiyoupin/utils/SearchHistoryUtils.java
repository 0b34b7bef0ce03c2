/*
 * Stores search history in LitePal, with entries keyed by the search string and by the name of the
 * class passed in as the type. saveSearch writes asynchronously, searchs reads synchronously on
 * the caller's thread, and clearHistory deletes all entries of a type asynchronously. A read right
 * after a save or clear may not yet see the change.
 */
package com.callalia.yuandiyoupin.utils;

import com.example.http.utils.LogUtils;
import com.callalia.yuandiyoupin.core.oldbean.shop.SearchHistoryBean;
import com.vondear.rxtool.RxTimeTool;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class SearchHistoryUtils {
    /**
     * Returns a new instance each time, which is harmless because the class holds no state.
     */
    public static SearchHistoryUtils getInstance() {
        return new SearchHistoryUtils();
    }

    private SearchHistoryUtils() {

    }

    public void saveSearch(Class c, String str) {
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setSearchStr(str);
        searchHistoryBean.setSearchTime(RxTimeTool.getCurTimeMills());
        searchHistoryBean.setSearchType(c.getName());

        // Updates the row with the same string and type if one exists, otherwise inserts it. A
        // repeated search therefore keeps one row and gets a fresh time, which moves it to the top
        // of searchList.
        searchHistoryBean.saveOrUpdateAsync("searchStr = ? and searchType = ?", str, c.getName())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            LogUtils.e("保存搜索历史OK");
                        } else {
                            LogUtils.e("保存搜索历史失败");
                        }
                    }
                });
    }

    public List<SearchHistoryBean> searchs(Class c) {
        LogUtils.e(c.getName());
        return searchList(c.getName());
    }

    public void clearHistory(Class c) {
        clearSearchHistory(c.getName());
    }

    /**
     * Newest first, capped at 10 rows. An unknown type gives an empty list.
     */
    private List<SearchHistoryBean> searchList(String type) {
        List<SearchHistoryBean> searchHistoryBeans = LitePal
                .where("searchType = ?", type)
                .order("searchtime desc")
                .limit(10)//最多取前10条
                .find(SearchHistoryBean.class);
        LogUtils.e(Integer.valueOf(searchHistoryBeans.size()));
        return searchHistoryBeans;
    }

    /**
     * The result count is ignored. Completion is not reported to the caller.
     */
    private void clearSearchHistory(String type) {
        LitePal.deleteAllAsync(SearchHistoryBean.class, "searchType = ?", type).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
            }
        });
    }

    private void deleteSameStrHistory(String searchStr, String type) {
        LitePal.deleteAllAsync(SearchHistoryBean.class, "searchStr = ? and searchType = ?", searchStr, type)
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                    }
                });
    }
}
