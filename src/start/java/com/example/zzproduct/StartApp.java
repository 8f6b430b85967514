/*
 * Runs the app once in Robolectric against the stub server and saves its first screen. The
 * launcher activity comes from the package's launch intent. The main looper is pumped until the
 * category grid has children and a settle period has passed. Then the visible texts and a drawing
 * of the decor view are written out. The server is stopped in finally, so a failure during launch
 * still frees the port.
 */
package com.example.zzproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import apiserver.StubApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test): the stub API server, then the app in Robolectric as Android
 * starts it (AppApplication from the manifest, the launcher activity from its intent). What the
 * first screen shows is written to target/first-screen.txt and target/first-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the activity is built, so the requests the app makes on start have a
        // server to answer them.
        StubApiServer server = StubApiServer.start(18080);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, as a real launch does.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            RecyclerView grid = activity.findViewById(R.id.rv_right_sort);
            // Up to 10 s for the first page, then 3 s more for its images.
            for (int settle = 60, i = 0; i < 200 && settle > 0; i++) {
                // idle runs the tasks queued on the main looper, such as posted responses and
                // layout passes; the sleep gives background threads time to deliver theirs.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                if (grid != null && grid.getChildCount() > 0) {
                    settle--;
                }
            }
            View root = activity.getWindow().getDecorView();
            try (PrintWriter out = new PrintWriter("target/first-screen.txt", "UTF-8")) {
                out.println(activity.getClass().getName());
                writeTexts(root, out);
            }
            // Sized by the decor view's layout, which follows the screen the qualifiers set.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("First screen written to target/first-screen.txt and target/first-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so each line of the dump is something the screen shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
