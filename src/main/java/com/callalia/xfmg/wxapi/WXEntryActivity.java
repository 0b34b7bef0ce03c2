/*
 * A WeChat callback entry activity whose behaviour is all inherited from Umeng's
 * WXCallbackActivity.
 */
package com.callalia.xfmg.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
