package com.callalia.yuandiyoupin.core.ui.shop;

/**
 * How a goods detail activity passes spec-dialog results to its goods fragment: type "1" is the
 * chosen spec text, type "2" a spec text with a new quantity.
 */
public interface Listener {
    void listener(String type, String text, int num);
}
