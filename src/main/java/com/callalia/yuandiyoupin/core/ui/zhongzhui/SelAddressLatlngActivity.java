/*
 * Keeps a single marker, and keeps the last placed point in latLng, which is the only state the
 * submit check reads. onCreate seeds that state by calling onMapClick itself. Each matching
 * activity lifecycle callback is forwarded to the MapView.
 */
package com.callalia.yuandiyoupin.core.ui.zhongzhui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;

/**
 * Picks a shop's location: a tap on the map places the marker (it starts at the last known fix),
 * and the detailed address is typed in. Returns RESULT_OK with "address" and "latlng"
 * ("longitude,latitude") for request code 257.
 */
public class SelAddressLatlngActivity extends BaseActivity implements AMap.OnMapClickListener {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private AMap aMap;
    /**
     * The one marker on the map, replaced on every tap.
     */
    private Marker marker;
    /**
     * Null until a point is placed; submit refuses to finish while it is null.
     */
    private LatLng latLng;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelAddressLatlngActivity.class), 257);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_address_latlng);
        ButterKnife.bind(this);
        setTitle("选择地址");
        // The MapView needs its own onCreate, with the saved state, before getMap is used.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // A stored fix of 0 in both slots counts as none and leaves the map without a marker.
        if (LocalUtils.latLng[0] != 0 || LocalUtils.latLng[1] != 0) {
            // Reuses the tap handler, so the start point sets latLng and the marker the same way a
            // tap does. The camera move comes after it because the move reads latLng.
            onMapClick(new LatLng(LocalUtils.latLng[0], LocalUtils.latLng[1]));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng point) {
        latLng = point;
        // Removing the old marker keeps only one on the map.
        if (marker != null) marker.remove();
        marker = aMap.addMarker(new MarkerOptions().position(point));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (latLng == null) {
            ToastUtils.showShortSafe("请在地图上点选位置");
            return;
        }
        // Returns without a result when the address field is reported empty.
        if (TextViewUtils.isEmptyWithToash(etAddress)) return;
        Intent data = new Intent();
        data.putExtra("address", TextViewUtils.getText(etAddress));
        // Longitude comes first: a point at latitude 30.5 and longitude 114.3 gives "114.3,30.5".
        data.putExtra("latlng", latLng.longitude + "," + latLng.latitude);
        setResult(RESULT_OK, data);
        finish();
    }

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
}
