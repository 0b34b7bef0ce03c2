// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout): the per-activity helper
// that plays the screen transitions. There is no swipe gesture in the stand-in.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    /** Implemented by the activity the helper serves. */
    public interface Delegate {
    }

    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** Nothing to set up: the stand-in tracks no activities and draws no shadow. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public void executeForwardAnim() {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void executeBackwardAnim() {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public void executeSwipeBackAnim() {
        activity.overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
