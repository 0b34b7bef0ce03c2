package com.callalia.customeview.zqdialog.impl;

/**
 * Called when the OK button of a ZQ dialog is pressed.
 */
public interface OnOkListener {
    void onOk();
}
