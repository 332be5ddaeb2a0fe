/*
 * Starts the backend, hands its returned address to the app through the api.baseUrl system
 * property, and launches the app the way the launcher would. It waits until the splash shows its
 * log-in button, then walks the window's view tree printing every visible non-empty text. It then
 * lays the window out at 720x1280 and draws it into a PNG file. The backend is stopped in the
 * finally block whether or not any step fails.
 */
package com.telrotro.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrotro.app.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.resources2.ViewIds;
import backend.Backend;
import testing.Looper;

/**
 * The start (README): brings up the backend stand-in, launches the app through its launcher
 * intent, prints the texts of the screen it shows and writes a picture of it to target/start.png.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Looper.framesFollowTheClock();
        // Set before the activity is built, so anything that reads api.baseUrl during launch sees
        // the running backend.
        System.setProperty("api.baseUrl", Backend.start(0));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // Printing or drawing before the log-in button becomes visible could capture the
            // splash before its buttons appear.
            Looper.until(() -> activity.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE);

            View screen = activity.getWindow().getDecorView();
            printTexts(screen);
            // The width and height specs are EXACTLY and match the bitmap, so one layout pass
            // sizes every view to the picture; drawing without this pass could leave views
            // unsized.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect; target/ must already
                // exist or the stream constructor throws.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + file.getAbsolutePath());
        } finally {
            Backend.stop();
        }
    }

    /**
     * Depth-first, with children in index order. A view that is not VISIBLE is skipped along with
     * its whole subtree, so hidden texts never print. Buttons are TextViews, so their labels print
     * too, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
