/*
 * A broadcast receiver that creates a WeChat API instance and registers the app's id with WeChat
 * whenever it receives a broadcast.
 */
package com.callalia.xfmg.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 将应用的appId注册到微信
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WX_APP_ID");

	}
}
