package com.zaldanor.android.picturexx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app without a device: not matched by surefire's default includes, so run it as
 *
 *   mvn test -Dtest=AppLauncher [-Dactivity=<activity class>] [-DrunMillis=3000]
 *
 * Starts the app server's stand-in, launches the launcher activity (or the given one) under
 * Robolectric, follows the activities it starts, prints the last one's view tree and writes
 * target/screenshots/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        AppServerStub.start();
        // Defaults are the splash activity and 3000 ms per hop, and a runMillis that is not a
        // number makes parseLong throw NumberFormatException.
        String name = System.getProperty("activity", "com.zaldanor.android.picturexx.splash.SplashActivity");
        long runMillis = Long.parseLong(System.getProperty("runMillis", "3000"));
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
        // At most five follow-ups, so activities that keep starting each other still end here. The
        // loop stops early when nothing was started or the intent names no component.
        for (int i = 0; i < 5; i++) {
            idle(runMillis);
            // getNextStartedActivity takes the oldest recorded intent off the queue, so when an
            // activity started several, only the first is followed on this hop.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("started: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The next activity is built with the recorded intent so it sees the extras its
            // starter put in.
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The decor view must have been laid out with a nonzero size, because Bitmap.createBitmap
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // The result of mkdirs is ignored, and if the directory cannot be made, the
        // FileOutputStream below throws.
        dir.mkdirs();
        File out = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot written: " + out.getAbsolutePath());
    }

    /**
     * Wall-clock loop: each pass advances the main looper's clock by 16 ms, running the tasks that
     * are due, then sleeps 10 ms so background threads can post results. With 3000 ms this is
     * roughly 115 passes, or fewer if the tasks themselves take time.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {  // let the network, coroutines and Glide deliver
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /**
     * An invisible or gone view is skipped together with its whole subtree, and each level of
     * depth adds two spaces of indent.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        // Resource ids carry a package byte in their top eight bits. An id whose top byte is 0 has
        // no entry name and is printed as hex, so 42 prints as 2a, and a failed lookup falls back
        // to hex the same way.
        if ((v.getId() >>> 24) == 0) {  // generated ids are not resources
            return Integer.toHexString(v.getId());
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return Integer.toHexString(v.getId());
        }
    }
}
