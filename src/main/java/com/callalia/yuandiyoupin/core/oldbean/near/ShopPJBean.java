/*
 * Holds one page of ListBean entries plus max_page. Each entry pairs a UserBean (headimgurl and
 * nickname) with its content, time, service_attitude and a list of image strings.
 */
package com.callalia.yuandiyoupin.core.oldbean.near;

import java.util.List;

public class ShopPJBean {
    private List<ListBean> list;
    private int page;
    private int max_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getMax_page() {
        return max_page;
    }

    public static class ListBean {
        /**
         * Null when absent, so reading the nickname or headimgurl needs a check first.
         */
        private UserBean user;
        private String content;
        private String time;
        private String service_attitude;
        /**
         * May be null or empty; getImages returns the held list itself, not a copy.
         */
        private List<String> images;

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getService_attitude() {
            return service_attitude;
        }

        public List<String> getImages() {
            return images;
        }

        public static class UserBean {
            private String headimgurl;
            private String nickname;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
