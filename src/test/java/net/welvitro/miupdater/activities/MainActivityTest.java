/*
 * Drives MainActivity through Robolectric against the local update server. Each test sets the
 * phone's device and installed version, lets the activity queue its server checks and downloads as
 * held AsyncTasks, and runs them with BackgroundTasks. It then reads the views, toasts, dialogs,
 * alarms and started activities. The catalogue offers 3.11.29, which is newer than the installed
 * 3.11.22, along with the installed release, and only the newer firmware file is served.
 */
package net.welvitro.miupdater.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.welvitro.miupdater.BackgroundTasks;
import net.welvitro.miupdater.R;
import net.welvitro.miupdater.UpdateServerRule;
import net.welvitro.miupdater.logic.Prefs;
import net.welvitro.miupdater.services.UpdateReceiver;
import net.welvitro.miupdater.services.UpdateService;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server process serves every test of this class; setup only rewrites its catalogue and
     * files.
     */
    @ClassRule
    public static final UpdateServerRule server = new UpdateServerRule();

    /**
     * 3,149,824 bytes: three MiB plus 4096, which the screen still labels 3 MB.
     */
    private static final int FIRMWARE_SIZE = 3 * 1024 * 1024 + 4096;

    private BackgroundTasks backgroundTasks;
    private byte[] firmware;

    @Before
    public void phoneAndServer() throws Exception {
        ShadowBuild.setDevice("testphone");
        ShadowBuild.setVersionIncremental("3.11.22");
        server.catalogue("testphone 3.11.29 2013-11-29 fw_3.11.29.zip", "testphone 3.11.22 2013-11-22 fw_3.11.22.zip");
        firmware = server.file("fw_3.11.29.zip", FIRMWARE_SIZE);
        // Installed before any launch, so the activity's AsyncTasks are held rather than run at
        // once.
        backgroundTasks = BackgroundTasks.hold();
    }

    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() takes the activity through create, start and resume, so start-up work such as
        // scheduling the alarm is done on return, while server requests wait in backgroundTasks.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent openFromMenu(int itemId, Class<?> expected) {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(itemId);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(MainActivity activity) {
        // performClick returns false when the button has no click listener, so the assertion
        // catches a button that is not wired.
        assertTrue(activity.findViewById(R.id.button_check_updates).performClick());
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void launchShowsInstalledVersionAndSchedulesTheCheck() {
        MainActivity activity = launch();
        assertEquals("Installed version: 3.11.22", text(activity, R.id.current_version_tv));

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The check is scheduled as a PendingIntent that starts UpdateService with the timer
        // action, the same intent UpdateReceiver starts on a broadcast.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Intent started = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(UpdateReceiver.ACTION_CHECK_TIMER, started.getAction());
    }

    @Test
    public void onlyADeviceTheServerDoesNotKnowGetsTheDialogWhoseOkFinishes() {
        launch();
        // A known device first: after its check runs there is no dialog, so the later dialog
        // belongs to the unknown device.
        backgroundTasks.run();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ShadowBuild.setDevice("unknownphone");
        MainActivity activity = launch();
        // The server is asked in the background, not on the main thread
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The server finds no catalogue line for unknownphone and answers 0 in every mode, which
        // the activity shows as the unofficial-device dialog.
        backgroundTasks.run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.device_is_not_official), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button reaches the dialog's listener through a message on the main looper, so the
        // looper is idled before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapShowsTheLatestVersionEvenWhenItIsInstalled() {
        // The installed version equals the latest, yet a tap still shows it as available.
        ShadowBuild.setVersionIncremental("3.11.29");
        MainActivity activity = launch();
        tap(activity);
        assertEquals(activity.getString(R.string.checking_for_update), text(activity, R.id.new_version_tv));
        backgroundTasks.run();

        assertEquals("Available version: 3.11.29 (3 MB)", text(activity, R.id.new_version_tv));
        // The catalogue's 2013-11-29 is shown day first, with dots.
        assertEquals("Release date: 29.11.2013", text(activity, R.id.date_tv));
        // After a version is found, the same button turns into Update and stays enabled, so the
        // next tap downloads.
        assertEquals("Update", text(activity, R.id.text_check_updates));
        assertTrue(activity.findViewById(R.id.button_check_updates).isEnabled());
    }

    @Test
    public void tapToastsWhenNothingIsNewerOrThereIsNoNetwork() {
        // 3.11.30 is newer than anything in the catalogue, so the check ends in a toast and an
        // empty version view.
        ShadowBuild.setVersionIncremental("3.11.30");
        MainActivity activity = launch();
        tap(activity);
        backgroundTasks.run();
        assertEquals(activity.getString(R.string.no_need_to_update), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.new_version_tv));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap queues no task at all: the network is checked on the main
        // thread before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(activity);
        assertTrue(backgroundTasks.isEmpty());
        assertEquals(activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondTapDownloadsTheFirmwareThenOffersTheReboot() throws Exception {
        MainActivity activity = launch();
        tap(activity);
        backgroundTasks.run();
        // The second tap, after a version is found, starts the download: the progress bar shows
        // and the label turns to Cancel while the task is held.
        tap(activity);
        ProgressBar progress = activity.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("Cancel", text(activity, R.id.text_check_updates));
        backgroundTasks.run();

        // The activity saves under the catalogue's file name in external storage, whereas
        // SysInfo.downloadFile writes update.zip.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "fw_3.11.29.zip");
        assertArrayEquals(firmware, Files.readAllBytes(downloaded.toPath()));
        assertEquals(100, progress.getProgress());
        assertEquals("Update", text(activity, R.id.text_check_updates));
        assertEquals(activity.getString(R.string.reboot_for_update), message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void tapWhileDownloadingCancelsIt() {
        MainActivity activity = launch();
        tap(activity);
        backgroundTasks.run();
        // The second tap only queues the download; the third comes before it runs and cancels it,
        // resetting the label and hiding the bar.
        tap(activity);
        tap(activity);
        assertEquals("Update", text(activity, R.id.text_check_updates));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        // Running the cancelled task afterwards must write no file and raise no reboot dialog.
        backgroundTasks.run();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "fw_3.11.29.zip").exists());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rebootItemRunsSuWithRebootRecovery() throws Exception {
        File log = new File("target/su.log");
        // A log left by an earlier run would otherwise satisfy the wait below.
        log.delete();
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.menu_reboot);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reboot_for_update), message(dialog));

        // Only the stand-in of stubs/bin may answer to su here
        assertTrue(System.getenv("PATH").startsWith(new File("stubs/bin").getAbsolutePath() + ":"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // su runs in another process, so the log is awaited for up to about 10 s (100 tries of 100
        // ms); the extra pause after it appears lets the writing finish before it is read.
        for (int tries = 0; tries < 100 && !log.exists(); tries++) {
            Thread.sleep(100);
        }
        Thread.sleep(100);
        // Exactly one log line, -c reboot recovery, is expected from this single confirmation.
        assertEquals(List.of("-c reboot recovery"), Files.readAllLines(log.toPath()));
    }

    @Test
    public void aboutItemOpensAboutWithWorkingLinks() {
        Intent next = openFromMenu(R.id.menu_about, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // Each view must hold exactly one http link, and LinkMovementMethod is what makes a tapped
        // span open it.
        for (int id : new int[] {R.id.miui_tv, R.id.author_tv, R.id.bz_tv}) {
            TextView text = about.findViewById(id);
            URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, links.length);
            assertTrue(links[0].getURL().startsWith("http"));
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        }
    }

    @Test
    public void preferencesItemOpensPreferencesWhoseBoxTurnsTheCheckAfterRebootOff() {
        Intent next = openFromMenu(R.id.menu_preferences, PreferencesActivity.class);
        PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class, next).setup().get();
        assertTrue(Prefs.getCheckForUpdatesAfterReboot(prefs));
        CheckBoxPreference box = (CheckBoxPreference) prefs.findPreference("update_after_reboot");
        assertTrue(box.isChecked());
        // The box is expected at list position 1; clicking that row toggles it, and Prefs must
        // read the stored value back as false.
        prefs.getListView().performItemClick(null, 1, 1);
        assertFalse(box.isChecked());
        assertFalse(Prefs.getCheckForUpdatesAfterReboot(prefs));
    }
}
