/*
 * Holds a sign reply: is_check and rules as strings, plus one ListBean per list entry with its
 * award and date.
 */
package com.callalia.yuandiyoupin.core.oldbean.me;

import java.util.List;

public class SignBean {
    private String is_check;
    private String rules;
    private List<ListBean> list;

    public String getIs_check() {
        return is_check;
    }

    public String getRules() {
        return rules;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sign_award;
        private String sign_date;
        /**
         * is_sign and is_special are ints, unlike the other fields, so an entry without them reads
         * 0 for both.
         */
        private int is_sign;
        private int is_special;

        public String getSign_award() {
            return sign_award;
        }

        public String getSign_date() {
            return sign_date;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_special() {
            return is_special;
        }
    }
}
