/*
 * Swipe-back helper that replaces the library's transition animations with the app's own forward,
 * backward and swipe-back animation resources. Each instance override forwards to a static method,
 * passing the activity given in the constructor. The static methods can also be called directly
 * for any activity.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.callalia.yuandiyoupin.R;

public class MySwipeBackHelper extends BGASwipeBackHelper {

    /**
     * Kept because the overrides need the activity to apply the transition.
     */
    private Activity mActivity = null;
    //覆盖父类方法,引用替换为自定义,修改执行动画
    public MySwipeBackHelper(Activity mActivity, BGASwipeBackHelper.Delegate delegate) {
        super(mActivity, delegate);
        this.mActivity = mActivity;
    }

    @Override
    public void executeForwardAnim() {
        executeForwardAnim(mActivity);
    }

    @Override
    public void executeBackwardAnim() {
        executeBackwardAnim(mActivity);
    }

    @Override
    public void executeSwipeBackAnim() {
        executeSwipeBackAnim(mActivity);
    }
    public static void executeForwardAnim(Activity activity) {
        // overridePendingTransition takes effect only right after startActivity or finish, so this
        // must be called at that point.
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }

    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }

    public static void executeSwipeBackAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_swipeback_enter, R.anim.activity_swipeback_exit);
    }


}
