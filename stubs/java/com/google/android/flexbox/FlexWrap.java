// Stand-in for Google FlexboxLayout (com.google.android.flexbox): the wrap modes.
package com.google.android.flexbox;

public interface FlexWrap {

    int WRAP = 1;
}
