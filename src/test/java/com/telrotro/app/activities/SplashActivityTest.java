package com.telrotro.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.ViewIds;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void startBackend() throws Exception {
        System.setProperty("api.baseUrl", Backend.start(0));
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void loggedOutShowsLogInAndSignUp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.telrotro.app");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        settle(3000);
        SplashActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.viewLowerJ0).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewP1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewQ1).getVisibility());
    }
}
