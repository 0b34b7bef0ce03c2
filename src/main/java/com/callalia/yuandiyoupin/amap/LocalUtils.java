package com.callalia.yuandiyoupin.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Wraps one AMap location client. The last fix is kept in the statics: ppcd = province, city,
 * country, district; latLng = latitude, longitude.
 */
public class LocalUtils {
    public static String[] ppcd = {"", "", "", ""};
    public static double[] latLng = new double[2];

    private final AMapLocationClient locationClient;

    private LocalUtils(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
    }

    public static LocalUtils newInstance(Context context) {
        return new LocalUtils(context);
    }

    public void setLocationListener(AMapLocationListener listener) {
        locationClient.setLocationListener(listener);
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }

    public void destroyLocation() {
        locationClient.onDestroy();
    }
}
