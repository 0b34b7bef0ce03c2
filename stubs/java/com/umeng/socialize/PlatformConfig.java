// Stand-in for Umeng social (a service): platform keys are accepted; the stand-in talks to no platform.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
