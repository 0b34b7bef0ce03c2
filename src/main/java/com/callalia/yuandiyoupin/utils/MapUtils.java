/*
 * Opens Baidu, Amap (Gaode) or Tencent Maps at a given latitude and longitude through each app's
 * URI scheme. Each method first checks that the app's package is installed. When it is not, a
 * toast names the map with one of the constants below.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vondear.rxtool.RxAppTool;

public class MapUtils {

    /**
     * Display names used only in the "not installed" toasts.
     */
    public static final String BD_MAP = "百度地图";
    public static final String GD_MAP = "高德地图";
    public static final String TX_MAP = "腾讯地图";

    /**
     * 打开百度地图
     * @param context
     * @param lat 纬度
     * @param lon 经度
     */
    public static void openBaiDuMap(Context context,
                                    double lat, double lon){
        // The installed check runs before startActivity, because an intent with no app to handle
        // it would throw ActivityNotFoundException.
        if (RxAppTool.isInstallApp(context,"com.baidu.BaiduMap")){
            Intent intent = new Intent();
            // Latitude comes first, e.g. lat 39.9 and lon 116.4 give "location=39.9,116.4".
            intent.setData(Uri.parse("baidumap://map/geocoder" +
                    "?location="
                    +lat+","+lon));
            // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
            context.startActivity(intent); //启动调用
        }else {
            ToastUtils.showShortSafe("您未安装"+BD_MAP);
        }
    }

    /**
     * 打开高德地图
     * @param context
     * @param lat 纬度
     * @param lon 经度
     */
      public static void openGdMap(Context context,
                                   double lat, double lon) {
          // The empty slat and slon parameters are sent together with sname=我的位置.
          if (RxAppTool.isInstallApp(context,"com.autonavi.minimap")){
              Intent intent = new Intent();
              //高德地图路线规划：起点为当前位置，终点为传入坐标
              intent.setData(Uri.parse("androidamap" +
                      "://route" +
                      "?sourceApplication="+"appName"
                      +"&slat=&slon=&sname=我的位置&dlat="+lat+"&dlon="
                      +lon+"&dname=目的地&dev=0&t=2"));
              // Same Activity-context requirement as the Baidu call.
              context.startActivity(intent); //启动调用
          }else {
              ToastUtils.showShortSafe("您未安装"+GD_MAP);
          }
    }

    /**
     * 打开腾讯地图
     * @param context
     * @param lat 纬度
     * @param lon 经度
     */
    public static void openTxMap(Context context,
                                 double lat, double lon){
        if (RxAppTool.isInstallApp(context,"com.tencent.map")){
            Intent intent = new Intent();
            // Builds a driving route request with an empty start, named 目的地, and tocoord as
            // "lat,lon".
            intent.setData(Uri.parse("qqmap" +
                    "://map" +
                    "/routeplan" +
                    "?type=drive" +
                    "&from=" +
                    "&fromcoord=" +
                    "&to=目的地" +
                    "&tocoord="
                    +lat+","
                    +lon+
                    "&policy=0" +
                    "&referer="+"appName"));
            context.startActivity(intent); //启动调用
        }else {
            ToastUtils.showShortSafe("您未安装"+TX_MAP);
        }
    }

}
