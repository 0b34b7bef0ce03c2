/*
 * Runs the province, city and district pickers. selPcc starts an AddressPickTask that covers all
 * three levels and preselects from LocalUtils.ppcd when a value is cached there. getP, getCity and
 * getDistrict each fetch one level of PccData from AddressOutServer. The request runs on the io
 * scheduler and the result is delivered on the main thread, where the list is shown in a wheel
 * picker. Every picker is built by the four-argument singlePicker, which hands the user's choice
 * to the caller's OnItemPickListener.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.callalia.yuandiyoupin.amap.LocalUtils;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.core.http.server.AddressOutServer;
import com.callalia.yuandiyoupin.core.oldbean.PccData;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressSelUtils {


    /**
     * 选择省市区
     *
     * @param activity
     * @param callback 回调
     */
    public static void selPcc(final Activity activity, AddressPickTask.Callback callback) {
        // Neither level is hidden, so the task asks for province, city and county in one pass, and
        // the result goes to callback.
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(callback);
        // TextUtils.isEmpty also treats null as empty. When the first entry is present, the
        // province, city and district (ppcd[3]; [2] is the country) are passed as the preselection.
        if (TextUtils.isEmpty(LocalUtils.ppcd[0]))
            task.execute();
        else
            task.execute(LocalUtils.ppcd[0], LocalUtils.ppcd[1], LocalUtils.ppcd[3]);



    }

    /**
     * 获取省级
     *
     * @param activity
     * @param itemPickListener
     * @return
     */
    public static Subscription getP(final Activity activity, final OnItemPickListener<PccData> itemPickListener) {
        // The returned Subscription lets the caller unsubscribe, for example when the activity
        // closes, so handleSuccess does not open a picker on a finished activity.
        return AddressOutServer.Builder.getServer().province()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(List<PccData> list) {
                        singlePicker(activity, list, itemPickListener);
                    }
                });
    }


    /**
     * 获取市级
     *
     * @param activity
     * @param itemPickListener
     * @return
     */
    public static Subscription getCity(final Activity activity, String id, final OnItemPickListener<PccData> itemPickListener) {
        // The city list is requested by the parent id the caller passes in, and the answer goes
        // into the same generic picker as the provinces.
        return AddressOutServer.Builder.getServer().city(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(List<PccData> list) {
                        singlePicker(activity, list, itemPickListener);
                    }
                });
    }


    /**
     * 获取区级
     *
     * @param activity
     * @param cityid
     * @param itemPickListener
     * @return
     */
    public static Subscription getDistrict(final Activity activity, String provinceid, String cityid, final OnItemPickListener<PccData> itemPickListener) {
        // The district request sends only cityid to the server.
        return AddressOutServer.Builder.getServer().district(cityid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(List<PccData> list) {
                        singlePicker(activity, list, itemPickListener);
                    }
                });
    }


    /**
     * 获取街道/镇级（暂未实现）
     *
     * @param activity
     * @param districtId
     * @param itemPickListener
     */
    public static void getTown(final Activity activity, String districtId, final OnItemPickListener itemPickListener) {
    }


    /**
     * 通用选择类
     *
     * @param activity
     * @param datas
     * @param itemPickListener
     * @param <T>
     */
    public static <T> void singlePicker(Activity activity, List<T> datas, OnItemPickListener<T> itemPickListener) {
        // A null selection means the picker opens on index 0.
        singlePicker(activity, datas, null, itemPickListener);
    }


    public static <T> void singlePicker(Activity activity, List<T> datas, T sel, OnItemPickListener<T> itemPickListener) {


        SinglePicker<T> picker = new SinglePicker<>(activity, datas);
        picker.setCanLoop(false);// 禁用循环
        picker.setLineVisible(true);// 显示横线

        picker.setTextSize(18);

        // Index 0 is set first so there is always a default. setSelectedItem below then overrides
        // it when sel is given, which is why the order matters.
        picker.setSelectedIndex(0);
        //高级用法
        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        if (sel != null)
            picker.setSelectedItem(sel);

        // Colours are ARGB ints. 0xff279baa is an opaque teal-blue for the selected row and
        // 0xff999999 an opaque grey for the other rows.
        picker.setSelectedTextColor(0xff279baa);//设置选中项的颜色
        picker.setUnSelectedTextColor(0xff999999);//设置未选中项的颜色
        picker.setOnItemPickListener(itemPickListener);

        // The listener was attached before show, so the first pick already reaches the caller.
        picker.show();
    }


}
