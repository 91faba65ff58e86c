/*
 * Runs one update check per start on a background AsyncTask and posts a notification when a newer
 * build is found. A start with ACTION_CHECK_TIMER first re-arms the next alarm, so the chain goes
 * on even if this check fails. The background step fills mLatestVersion and mSizeInMb.
 * showNotification then reads them on the main thread from onPostExecute.
 */
package net.welvitro.miupdater.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import net.welvitro.miupdater.R;
import net.welvitro.miupdater.activities.MainActivity;
import net.welvitro.miupdater.logic.SysInfo;

public class UpdateService extends Service {
    private static final String TAG = "MiUpdater/UpdateService";

    public static final String ACTION_UPDATE = "ACTION_UPDATE";

    /**
     * Written in doInBackground and read in showNotification. Overlapping starts share these
     * fields, so a later check can overwrite them.
     */
    private String mLatestVersion;
    private int mSizeInMb;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Starts without this action, such as a null intent, still run a check but do not schedule
        // the next one.
        if ((intent != null) && (intent.getAction() != null) && intent.getAction().equals(UpdateReceiver.ACTION_CHECK_TIMER)) {
            UpdateReceiver.scheduleCheck(this);
        }

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Passing false means an equal version counts as up to date and does not notify.
                // The latest version is then requested a second time, separately from the request
                // made inside updateAvailable.
                if (SysInfo.updateAvailable(false)) {
                    mLatestVersion = SysInfo.getLatestVersion();
                    // The size is the firmware URL's Content-Length in whole MiB, or 0 when it is
                    // unknown or the request fails.
                    mSizeInMb = SysInfo.getFirmwareSize(SysInfo.getLatestFwUrl());
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                if (result) {
                    showNotification();
                }
                // Stops only for this startId, so the service keeps running while a later start is
                // still being handled.
                stopSelf(startId);
            }
        }.execute();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification() {
        // The message is the available_version text followed by the formatted version and size,
        // for example the version and 14 for a 14 MiB build.
        String notificationMessage = getString(R.string.available_version) + " " +
                String.format(getString(R.string.available_version_format), mLatestVersion, mSizeInMb);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(ACTION_UPDATE);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, 0);

        Notification notification = new Notification.Builder(this)
                .setContentTitle(getString(R.string.update_is_available))
                .setContentText(notificationMessage)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_statusbar)
                .getNotification();

        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notice replace the previous one instead of stacking.
        notificationManager.notify(0, notification);

        Log.i(TAG, "Notification!");
    }

}
