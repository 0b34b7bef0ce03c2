// Stand-in for the AMap location SDK (a location service): each startLocation() reports the
// newest last-known fix of Android's LocationManager, with address parts from Android's Geocoder
// where it has any, on the main thread after the call returns; without permission or without any
// fix it reports an error code instead.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        }
        AMapLocation result = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    result.setAddress(a.getCountryName(), a.getAdminArea(), a.getLocality(), a.getSubLocality());
                }
            } catch (Exception ignored) {
                // no address: the parts stay empty
            }
        }
        return result;
    }
}
