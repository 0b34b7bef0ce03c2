// Stand-in for the Mob ad SDK (an ad service): no ad is fetched or shown. A rewarded video is
// reported as if watched to the end: load, cached, show, reward, complete and close, in that
// order, on the main thread after the call returns.
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdSdk {

    public interface InitListener {
        void onSuccess();
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String posId);

        void onVideoCached(String posId);

        void onAdShow(String posId);

        void onReward(String posId);

        void onAdClick(String posId);

        void onVideoComplete(String posId);

        void onAdClose(String posId);

        void onError(String posId, int code, String msg);
    }

    private static final AdSdk instance = new AdSdk();
    private String userId;

    public static AdSdk getInstance() {
        return instance;
    }

    public void init(Context context, AdConfig config, InitListener listener) {
        userId = config.getUserId();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadRewardVideoAd(Activity activity, final String posId, boolean volumeOn, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad(posId);
                listener.onVideoCached(posId);
                listener.onAdShow(posId);
                listener.onReward(posId);
                listener.onVideoComplete(posId);
                listener.onAdClose(posId);
            }
        });
    }
}
