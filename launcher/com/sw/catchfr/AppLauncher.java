/*
 * Starts the app under Robolectric as a launcher would and follows each activity it starts, until
 * none follows within about three seconds. It then prints the shown texts of that last screen and
 * saves it as target/launch.png. startServer runs first and stores the server's base URL in
 * catchfr.server, which BuildConfig.BASE_URL reads at each use.
 */
package com.sw.catchfr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/**
 * The host's part of a start: runs the stand-in server, starts the app from its launcher intent as a launcher would,
 * follows each activity it starts, then prints the texts of the screen it settles on and writes target/launch.png.
 * Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @BeforeClass
    public static void startServer() throws Exception {
        // Integer.getInteger gives 0 when catchfr.port is unset or is not a number.
        StandInServer server = StandInServer.start(Integer.getInteger("catchfr.port", 0));
        System.setProperty("catchfr.server", server.baseUrl());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when no launcher activity is declared; the loop is then skipped, screen
        // stays null, and the getWindow call fails.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("activity: " + type.getSimpleName());
            screen = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // The wait runs for up to 30 rounds of 100 ms. The sleep lets other threads post work,
            // idle runs the main looper's queue, and getNextStartedActivity takes the next
            // recorded intent or returns null.
            for (int i = 0; i < 30 && intent == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + "\n" + texts);
        // The qualifiers give 360 by 640 dp at xhdpi, which is 2 px per dp, so a full-window shot
        // is 720 by 1280 px; a zero width or height throws here.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The walk is depth first, and a view that is not shown prunes its whole subtree. Every shown
     * TextView with non-empty text, buttons included, adds one indented line.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
