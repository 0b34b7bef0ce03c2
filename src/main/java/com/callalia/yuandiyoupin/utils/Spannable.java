/*
 * Shrinks the decimal part of a number string for display.
 */
package com.callalia.yuandiyoupin.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class Spannable {
    public static SpannableString changTVsize(String value) {
        SpannableString builder = new SpannableString(value);
        if (value.contains(".")) {
            RelativeSizeSpan sizeSpan_40 = new RelativeSizeSpan(0.6F);
            // For "12.50", the span runs from index 2 to 5, drawing ".50" at 60% size. Only the
            // first dot counts, and a string without a dot is returned unstyled.
            builder.setSpan(sizeSpan_40, value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
