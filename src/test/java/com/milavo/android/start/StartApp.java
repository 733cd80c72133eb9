package com.milavo.android.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.ui.scenes.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, against the server stand-in, and shows what the home page
 * holds: prints the activity and every visible text, and saves the screen to
 * target/start-screen.png. Runs only when asked (see README, "Start").
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StartTest.startServer();
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
            StartTest.runUntil(() -> false, 5000);
            View decor = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : StartTest.texts(decor)) if (!text.isEmpty()) System.out.println("  " + text);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-screen.png");
        } finally {
            StartTest.stopServer();
        }
    }
}
