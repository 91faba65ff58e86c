/*
 * Runs UpdateService's timer check against the local server, whose catalogue holds only 3.11.29
 * for testphone while 3.11.22 is installed. It then inspects the notifications, the rescheduled
 * alarm and the activity the notification opens.
 */
package net.welvitro.miupdater.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import net.welvitro.miupdater.BackgroundTasks;
import net.welvitro.miupdater.R;
import net.welvitro.miupdater.UpdateServerRule;
import net.welvitro.miupdater.activities.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @ClassRule
    public static final UpdateServerRule server = new UpdateServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private BackgroundTasks backgroundTasks;

    @Before
    public void phoneAndServer() throws Exception {
        ShadowBuild.setDevice("testphone");
        ShadowBuild.setVersionIncremental("3.11.22");
        server.catalogue("testphone 3.11.29 2013-11-29 fw_3.11.29.zip");
        // 2,097,252 bytes, two MiB plus 100, labelled 2 MB in the notification.
        server.file("fw_3.11.29.zip", 2 * 1024 * 1024 + 100);
        backgroundTasks = BackgroundTasks.hold();
    }

    private NotificationManager checkTimer() {
        Intent timer = new Intent(app, UpdateService.class).setAction(UpdateReceiver.ACTION_CHECK_TIMER);
        // create() and then startCommand(0, 1), with flags 0 and start id 1, hands the timer
        // intent to the service; the check it queues runs on the next line.
        Robolectric.buildService(UpdateService.class, timer).create().startCommand(0, 1);
        backgroundTasks.run();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void checkTimerSetsTheNextAlarmAndNotifiesOfANewerVersionWhoseIntentChecksForIt() {
        // The newer-version notification is expected under id 0.
        Notification notification = shadowOf(checkTimer()).getNotification(0);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Each check sets the next alarm with the same timer action, which keeps the checks going.
        Intent next = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(UpdateReceiver.ACTION_CHECK_TIMER, next.getAction());

        assertEquals("An update is available", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Available version: 3.11.29 (2 MB)", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the notification opens MainActivity with ACTION_UPDATE rather than the launcher
        // action.
        assertEquals(UpdateService.ACTION_UPDATE, open.getAction());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Opening with that action starts a check by itself, so no tap is needed before the
        // version appears.
        backgroundTasks.run();
        TextView newVersion = activity.findViewById(R.id.new_version_tv);
        assertEquals("Available version: 3.11.29 (2 MB)", newVersion.getText().toString());
    }

    @Test
    public void noNotificationWhenNothingIsNewer() {
        ShadowBuild.setVersionIncremental("3.11.29");
        // With the latest version already installed, the service posts nothing, while a tap in
        // MainActivity would still show that version.
        assertTrue(shadowOf(checkTimer()).getAllNotifications().isEmpty());
    }
}
