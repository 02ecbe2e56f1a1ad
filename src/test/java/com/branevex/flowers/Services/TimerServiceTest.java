/*
 * A Robolectric test that creates TimerService and runs its private updateTask Runnable at once
 * through reflection, so it breaks if that field is renamed or stops being a Runnable. It checks
 * for exactly one notification, titled "Flowers", whose tap intent opens Splash_Screen. It also
 * checks that a wake lock is held right after the task and has been released once eleven seconds
 * of clock time have passed.
 */
package com.branevex.flowers.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.branevex.flowers.Activities.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The reminder, with the service's own timer task run at once instead of after 48 hours. */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {

    @Test
    public void timerTaskPostsTheReminderAndWakesTheScreen() throws Exception {
        TimerService service = Robolectric.buildService(TimerService.class).create().get();
        // The field is read from the instance made by create(), so the task is the one bound to
        // this service.
        Field task = TimerService.class.getDeclaredField("updateTask");
        task.setAccessible(true);
        ((Runnable) task.get(service)).run();

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification shows that a single run of the task posts one reminder.
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Flowers", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Splash_Screen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // the screen is woken for the reminder, not kept on until the next one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        // The test never releases the lock itself, so only the passing clock time can have
        // released it.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
