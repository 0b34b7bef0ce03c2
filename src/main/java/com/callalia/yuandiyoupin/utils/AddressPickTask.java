/*
 * Runs doInBackground to copy the optional name arguments into the selected fields and turn the
 * asset JSON into a province list. onPostExecute then starts a chain of pickers on the main
 * thread: each picker's listener opens the next level, and the last one calls the callback.
 * hideProvince skips the first picker and hideCounty ends the chain at the city. The callback must
 * be set before execute, because both the failure path and the success path call it.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.util.ConvertUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the region tree from assets/city.json off the main thread, then lets the user pick
 * province, city and county one after the other. execute(province, city, county) preselects by
 * name.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity activity;
    private Callback callback;
    /**
     * When true, no province picker is shown, and the province is matched by name from the first
     * argument.
     */
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Filled from the execute arguments in doInBackground; AsyncTask makes those writes visible to
     * onPostExecute and to the listeners.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            // Each argument is optional: execute("A") presets only the province, and execute()
            // presets none.
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            // Expects an array of provinces, each with areaId, areaName and a cities array whose
            // entries each hold a counties array; a missing key throws.
            JSONArray ps = new JSONArray(ConvertUtils.toString(activity.getAssets().open("city.json")));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                Province province = new Province();
                province.setAreaId(p.getString("areaId"));
                province.setAreaName(p.getString("areaName"));
                List<City> cities = new ArrayList<>();
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    City city = new City();
                    city.setAreaId(c.getString("areaId"));
                    city.setAreaName(c.getString("areaName"));
                    List<County> counties = new ArrayList<>();
                    JSONArray ds = c.getJSONArray("counties");
                    for (int k = 0; k < ds.length(); k++) {
                        JSONObject d = ds.getJSONObject(k);
                        County county = new County();
                        county.setAreaId(d.getString("areaId"));
                        county.setAreaName(d.getString("areaName"));
                        counties.add(county);
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }
                province.setCities(cities);
                data.add(province);
            }
        } catch (Exception e) {
            // Any read or parse failure discards what was built so far, so the result is either
            // the full tree or empty.
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty result, whether from a failed load or an empty file, reports failure and shows
        // no picker.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        if (hideProvince) {
            // Falls back to the first province when no name matches; when several provinces share
            // the name, the last one wins.
            Province province = result.get(0);
            for (Province p : result) {
                if (p.getAreaName().equals(selectedProvince)) province = p;
            }
            pickCity(province);
            return;
        }
        List<String> names = new ArrayList<>();
        for (Province p : result) names.add(p.getAreaName());
        pick(result, names, selectedProvince, new OnItemPickListener<Province>() {
            @Override
            public void onItemPicked(int index, Province province) {
                pickCity(province);
            }
        });
    }

    private void pickCity(final Province province) {
        List<String> names = new ArrayList<>();
        // The names are built in the same order as the items, so an index found in names points at
        // the matching item.
        for (City c : province.getCities()) names.add(c.getAreaName());
        pick(province.getCities(), names, selectedCity, new OnItemPickListener<City>() {
            @Override
            public void onItemPicked(int index, final City city) {
                if (hideCounty) {
                    // The county is passed as null when counties are hidden.
                    callback.onAddressPicked(province, city, null);
                    return;
                }
                List<String> names = new ArrayList<>();
                for (County d : city.getCounties()) names.add(d.getAreaName());
                pick(city.getCounties(), names, selectedCounty, new OnItemPickListener<County>() {
                    @Override
                    public void onItemPicked(int index, County county) {
                        callback.onAddressPicked(province, city, county);
                    }
                });
            }
        });
    }

    private <T> void pick(List<T> items, List<String> names, String selectedName, OnItemPickListener<T> listener) {
        SinglePicker<T> picker = new SinglePicker<>(activity, items);
        // indexOf gives -1 when the preset name is not in the list, and the picker then keeps its
        // own starting index.
        int selected = names.indexOf(selectedName);
        if (selected >= 0) picker.setSelectedIndex(selected);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
