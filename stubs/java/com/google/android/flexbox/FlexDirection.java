// Stand-in for Google FlexboxLayout (com.google.android.flexbox): the main-axis directions.
package com.google.android.flexbox;

public interface FlexDirection {

    int ROW = 0;
}
