/*
 * Holds a list of ArticleBean entries, each with an id, a title and an add_time string.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.util.List;

public class MessageCenterBean {
    /**
     * Null when absent; getArticle returns the held list, not a copy.
     */
    private List<ArticleBean> article;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public static class ArticleBean {
        private String id;
        private String title;
        private String add_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
