/*
 * Checks the launch path from end to end. The package's launcher intent must name the splash
 * screen, and the splash must start the main screen within about six seconds. The main screen must
 * then build, with its support action bar in place.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.content.Intent;
import android.os.Looper;

import com.lorrovik.wifisignalbooster.WiFiSignalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The README's start command: the launcher's screen counts down, then opens the main screen.
     */
    @Test
    public void launcherOpensMainScreen() throws Exception {
        WiFiSignalApplication app = (WiFiSignalApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself, so back from the main screen does not return to it.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Only a smoke check: getSupportActionBar gives null without an action bar, and then
        // reading the title throws.
        System.out.println("Started " + main.getLocalClassName() + ": " + main.getSupportActionBar().getTitle());
    }
}
