package com.callalia.customeview.zqdialog.impl;

/**
 * Called with the chosen item and its position in a ZQ list dialog.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
