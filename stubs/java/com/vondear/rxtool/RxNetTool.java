// Stand-in for RxTool's RxNetTool (not served here): whether a network connection is up.
package com.vondear.rxtool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RxNetTool {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
