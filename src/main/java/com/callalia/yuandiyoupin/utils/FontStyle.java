/*
 * Text style values: colour constants as ARGB hex strings, point sizes from 14 to 21, and a
 * mutable holder whose public fields describe one text run.
 */
package com.callalia.yuandiyoupin.utils;

public class FontStyle {
    public static final String BLUE = "#FF007AFF";
    public static final String RED = "#FFF64C4C";
    public static final String GREY = "#FF878787";
    public static final String BLACK = "#FF212121";

    public static final int SMALL = 14;
    public static final int NORMAL = 16;
    public static final int BIG = 18;
    public static final int T = 21;

    /**
     * These fields start at 0 and false until a caller sets them. color is an int, while the
     * colour constants above are strings.
     */
    public int fontSize; // 字体大小
    public int color; // 颜色
    public boolean isBold; // 是否加粗
    public boolean isItalic; // 是否倾斜
    public boolean isStreak; // 是否加删除线
    public boolean isUnderline; // 是否加下划线
}
