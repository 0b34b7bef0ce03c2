/*
 * Shows one shop's location on an AMap map and lets the user hand it off to an external map app.
 * Callers pass the coordinates, name and address as string extras through start. onCreate binds
 * the views and passes the saved state to the MapView. initViews then reads the extras, configures
 * the map, places a marker and centres on it, and builds a bottom picker of three map apps.
 * initEvent routes the picker's choice to MapUtils with the stored lat and lng, and the remaining
 * lifecycle methods forward to the MapView.
 */
package com.callalia.yuandiyoupin.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.utils.MapUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESCRIPTION:门店地图
 */

public class ShopMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    protected AMap aMap;
    MapView map;
    TextView tvShopName;
    TextView tvAddress;
    ImageView ivDaohang;
    TextView tvDaohang;
    TextView tvDistance;
    protected UiSettings mUiSettings;
    /**
     * Created in initViews and used by initEvent and onViewClicked, so it stays null until
     * onCreate has run initViews.
     */
    private ZQAlertBottomView<String> selMap = null;
    private String shopName = null;
    private String address = null;
    /**
     * Both stay 0 until initViews parses the extras; the picker's click handler reads them later.
     */
    private double lat = 0;
    private double lng = 0;


    /**
     * Coordinates travel as strings and are later parsed with Double.parseDouble, so each must be
     * a decimal such as "31.5"; a missing or malformed value throws when the activity is created.
     */
    public static void start(Context context, String lat, String lng, String shopName, String address) {
        Intent intent = new Intent(context, ShopMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("shopName", shopName);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_map);
        // Fills map and the text and image fields, so it must come before map.onCreate and
        // initViews, which dereference them.
        ButterKnife.bind(this);
        setTitle("商家地址");
        // The MapView gets the saved state before initViews calls getMap on it.
        map.onCreate(savedInstanceState);
        initViews();
        initEvent();
    }

    private void initViews() {
        shopName = getIntent().getStringExtra("shopName");
        address = getIntent().getStringExtra("address");
        tvShopName.setText(shopName);
        tvAddress.setText(address);
        aMap = map.getMap();
        aMap.setMyLocationEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        // Sets zoom level 18; the later changeLatLng only moves the centre, so this zoom stays in
        // effect.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);//比例尺显示
        mUiSettings.setCompassEnabled(true);//指南针显示
        mUiSettings.setScrollGesturesEnabled(true);//滑动
        mUiSettings.setZoomGesturesEnabled(true);//允许缩放
        lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        lng = Double.parseDouble(getIntent().getStringExtra("lng"));
        LatLng loactionLag = new LatLng(lat, lng);
        addMark(loactionLag);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(loactionLag));

        // Built here because initEvent attaches its listener right after initViews returns; the
        // items sit at positions 0, 1 and 2 in the order added.
        selMap = new ZQAlertBottomView<>(mContext);
        List<String> mapData = new ArrayList<>(3);
        mapData.add("百度地图");
        mapData.add("高德地图");
        mapData.add("腾讯地图");
        selMap.setItemsText(mapData);
    }

    private void initEvent() {
        aMap.setOnMarkerClickListener(this);

        selMap.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Dispatch goes by the label text, not the position, so these strings must match
                // the ones added to mapData exactly; any other label does nothing.
                if ("百度地图".equals(item)) {
                    MapUtils.openBaiDuMap(mContext, lat, lng);
                } else if ("高德地图".equals(item)) {
                    MapUtils.openGdMap(mContext, lat, lng);
                } else if ("腾讯地图".equals(item)) {
                    MapUtils.openTxMap(mContext, lat, lng);
                }

            }
        });
    }

    /**
     * The MapView needs each lifecycle call forwarded to it to start, pause, save and release its
     * rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }
    /**
     * The title joins the parts without a space; lat 31.5 and lng 120.3 give "位置：lat: 31.5lng:
     * 120.3".
     */
    private void addMark(LatLng latLng){
        MarkerOptions markerOptions = new MarkerOptions();                    // 创建一个MarketOptions对象
        markerOptions.position(latLng);       // 设置Marker点的位置
        markerOptions.title("位置：" + "lat: " + latLng.latitude + "lng: " + latLng.longitude);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.weizhimap));
        aMap.addMarker(markerOptions);
    }

    private void showLatLng(LatLng latLng) {
        ToastUtils.showShortSafe("位置：" + "lat: " + latLng.latitude + "lng: " + latLng.longitude);
    }

    /**
     * The icon and its label both open the map picker; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_daohang:
            case R.id.tv_daohang:
                selMap.show();
                break;
        }
    }

    /**
     * Returning false lets the map's default marker handling continue after this listener.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
