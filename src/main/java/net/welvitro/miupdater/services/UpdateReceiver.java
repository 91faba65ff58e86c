/*
 * Turns boot and timer broadcasts into starts of UpdateService, and arms the one-shot alarm behind
 * the periodic check. scheduleCheck sets only a single alarm. UpdateService calls it again each
 * time it is started with ACTION_CHECK_TIMER, which chains the checks about a minute apart.
 */
package net.welvitro.miupdater.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.welvitro.miupdater.logic.Prefs;

public class UpdateReceiver extends BroadcastReceiver {
    private static final String TAG = "MiUpdater/UpdateReceiver";

    public static final String ACTION_CHECK_TIMER = "ACTION_CHECK_TIMER";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((action != null) && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // After boot the service starts only if the preference is on, which it is by default.
            // When the preference is off, nothing is started here, so no alarm chain begins from
            // this boot.
            if (Prefs.getCheckForUpdatesAfterReboot(context)) {
                Intent updateIntent = new Intent(context, UpdateService.class);
                updateIntent.setAction(ACTION_CHECK_TIMER);
                context.startService(updateIntent);
            }
        } else if ((action != null) && action.equals(ACTION_CHECK_TIMER)) {
            Intent updateIntent = new Intent(context, UpdateService.class);
            updateIntent.setAction(ACTION_CHECK_TIMER);
            context.startService(updateIntent);
        }
    }

    public static void scheduleCheck(Context context) {
        Intent updateIntent = new Intent(context, UpdateService.class);
        updateIntent.setAction(ACTION_CHECK_TIMER);
        // The same request code and intent yield the same PendingIntent. Because of that, setting
        // it again replaces the pending alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // next check in one minute
        long delay = System.currentTimeMillis() + (1000 * 60);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device, so a check that falls due during
        // sleep runs at the next wake-up.
        alarmManager.set(AlarmManager.RTC, delay, pendingIntent);
    }

}
