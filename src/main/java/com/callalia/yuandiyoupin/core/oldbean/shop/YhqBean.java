package com.callalia.yuandiyoupin.core.oldbean.shop;

import java.io.Serializable;

/**
 * A coupon attached to an order goods line (OrderGoodsBean.yhq).
 */
public class YhqBean implements Serializable {
}
