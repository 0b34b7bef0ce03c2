package com.callalia.customeview.zqdialog.impl;

/**
 * Called when the cancel button of a ZQ dialog is pressed.
 */
public interface OnCancelBtnListener {
    void onCancel();
}
