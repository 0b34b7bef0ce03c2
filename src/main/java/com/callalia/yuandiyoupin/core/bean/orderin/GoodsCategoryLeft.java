/*
 * Models a three-level goods category tree, read by GoodsoutServer.category: each top entry has a
 * name and a gc list of GcBeanX groups, and each group has its own gc list of GcBean leaves with
 * id, name and img. Gson fills fields by name, so renaming a field stops its JSON key being read.
 */
package com.callalia.yuandiyoupin.core.bean.orderin;

import java.util.List;

public class GoodsCategoryLeft {
    private String name;
    private List<GcBeanX> gc;

    public String getName() {
        return name;
    }

    public List<GcBeanX> getGc() {
        return gc;
    }

    public static class GcBeanX {
        private String name;
        private String display;
        private String photo;
        private List<GcBean> gc;

        public String getName() {
            return name;
        }

        public String getDisplay() {
            return display;
        }

        public String getPhoto() {
            return photo;
        }

        public List<GcBean> getGc() {
            return gc;
        }

        public static class GcBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
