/*
 * A Robolectric test that finds the launcher through the package manager's launch intent instead
 * of naming Splash_Screen, so it fails if the manifest names another launcher. It checks that the
 * reminder service starts during creation and that nothing opens before the delay. Once the main
 * looper has run forward by SPLASH_DELAY, the grid must have opened and the splash must be
 * finishing.
 */
package com.branevex.flowers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.branevex.flowers.Services.TimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The start: the launcher named in the manifest, as the package manager gives it. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launchStartsTheReminderThenOpensTheGridAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.branevex.flowers");
        // The launcher class is loaded by the name in the launch intent; the unchecked cast is why
        // the warning is suppressed.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        assertEquals(TimerService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        // A null here shows the grid is not opened inside onCreate: the delayed Runnable is still
        // waiting on the main looper.
        assertNull(shadow.getNextStartedActivity());

        // Advancing the main looper by exactly 2000 ms runs the Runnable posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash_Screen.SPLASH_DELAY));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
