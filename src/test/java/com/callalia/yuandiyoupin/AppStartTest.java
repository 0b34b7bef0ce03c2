/*
 * Walks through the first launch against the test server. It accepts consent on the splash screen,
 * then follows each started intent into the guide screen and on into MainActivity. It waits for
 * the shop list to fill, prints the visible texts and saves a screenshot.
 */
package com.callalia.yuandiyoupin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callalia.yuandiyoupin.core.ui.FirstInActivity;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, consent panel, first-run guide, then the main screen with the shop tab loaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void consentThenGuideThenMainScreen() throws Exception {
        // Points the app at the test server before any screen sends a request.
        TestEnv.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a fresh install the consent panel shows before anything else.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_xieyi).getVisibility());
        splash.findViewById(R.id.tv_ok).performClick();
        // Advances the main looper by 3 seconds, so delayed tasks posted after accepting can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstInActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is built from the captured intent, so it receives whatever extras the splash
        // screen passed.
        FirstInActivity first = Robolectric.buildActivity(FirstInActivity.class, guide).setup().get();
        first.findViewById(R.id.btn_ljty).performClick();
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        final RecyclerView list = activity.findViewById(R.id.list_content);
        assertNotNull(list);
        // More than one item means the shop content arrived from the server, not just an initial
        // item.
        TestEnv.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        View root = activity.getWindow().getDecorView();
        System.out.println("---- main screen ----\n" + TestEnv.texts(root));
        // The decor view is measured and laid out at a fixed 1080x1920, so the screenshot has a
        // known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
