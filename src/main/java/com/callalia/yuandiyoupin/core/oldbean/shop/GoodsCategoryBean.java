/*
 * Holds an id and a name as private strings, with no methods.
 */
package com.callalia.yuandiyoupin.core.oldbean.shop;

public class GoodsCategoryBean {
    private String id;
    private String name;
}
