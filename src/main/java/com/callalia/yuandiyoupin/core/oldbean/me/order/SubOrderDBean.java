/*
 * Serves only to hold the nested RefundTypeBean, a title paired with a checked flag that reads
 * false until set.
 */
package com.callalia.yuandiyoupin.core.oldbean.me.order;

public class SubOrderDBean {

    public static class RefundTypeBean {
        private String title;
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
