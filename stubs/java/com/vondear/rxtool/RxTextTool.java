// Stand-in for RxTool's RxTextTool (not served here): a text builder that sets its text on a TextView.
package com.vondear.rxtool;

import android.widget.TextView;

public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final CharSequence text;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public void into(TextView textView) {
            textView.setText(text);
        }
    }
}
