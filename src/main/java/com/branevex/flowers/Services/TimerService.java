/*
 * Once this service has started, it posts a notification that opens the splash screen, first 48
 * hours after the service is created and then every 24 hours. onCreate starts a Timer thread that
 * runs the one TimerTask, and onDestroy cancels that thread, so notifications stop when the
 * service is destroyed. Each notification also plays the default notification sound and turns the
 * screen on for ten seconds.
 */
package com.branevex.flowers.Services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.branevex.flowers.Activities.Splash_Screen;
import com.branevex.flowers.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service {

    private static final String TAG = TimerService.class.getSimpleName();
    private NotificationManager notif;
    int heartCount;
    private Timer timer;
    SharedPreferences save;
    SharedPreferences.Editor editor;

    /**
     * Runs on the Timer's own background thread, not the main thread. It always passes an empty
     * message, so the notification shows only the app name. A TimerTask can be scheduled once, and
     * this one is scheduled once per service instance, in onCreate.
     */
    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            Log.e(TAG, "Timer Task Doing Work");
            generateNotification(getApplicationContext(), "");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service creating");

        notif = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // The timer is named and is not a daemon thread. The delays are in milliseconds: 48 hours
        // is 172,800,000, which still fits in an int.
        timer = new Timer("TimerService");
        // first run after 48 hours, then every 24 hours
        timer.schedule(updateTask, 1000 * 60 * 60 * 48, 1000 * 60 * 60 * 24);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all future runs; a run already in progress is allowed to finish.
        timer.cancel();
        Log.i(TAG, "Service destroyed");
    }


    // This call is used to create the notification
    @SuppressWarnings("deprecation")
    private void generateNotification(Context context, String message) {
        // The current time, cut down to an int, becomes the notification id, so each day's
        // notification stacks instead of replacing the last one. The one-argument builder
        // constructor and SCREEN_BRIGHT_WAKE_LOCK are deprecated, which is why warnings are
        // suppressed on this method.
        long when = System.currentTimeMillis();
        String appname = context.getResources().getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, Splash_Screen.class);
        // Tapping the notification launches the splash screen, and setAutoCancel removes the
        // notification after the tap.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context).setContentIntent(contentIntent)
                .setSmallIcon(getNotificationIcon()).setTicker(appname).setWhen(0)
                .setAutoCancel(true).setContentTitle(appname).setContentText(message);

        Notification notification = builder.build();

        notificationManager.notify((int) when, notification);

        // If the sound cannot play, the stack trace is printed and the notification that was
        // already posted stays.
        try {
            Uri notification_sound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
                    notification_sound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the notification arrives; the lock lets it
        // go after ten seconds.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wake");
        wl.acquire(10 * 1000);

    }

    //get app icon
    private int getNotificationIcon() {
        // Both branches return the same drawable, so the icon is the same on every API level.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (useWhiteIcon)
            return R.drawable.logo;
        else
            return R.drawable.logo;
    }
}
