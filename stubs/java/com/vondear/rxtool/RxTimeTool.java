// Stand-in for RxTool's RxTimeTool (not served here): the current time.
package com.vondear.rxtool;

public class RxTimeTool {
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}
