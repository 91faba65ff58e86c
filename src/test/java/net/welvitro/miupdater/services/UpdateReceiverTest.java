/*
 * Sends broadcasts through the application and checks which service intent, if any, the receiver
 * starts.
 */
package net.welvitro.miupdater.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import net.welvitro.miupdater.logic.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling delivers the broadcast to the receiver on the main looper; getNextStartedService
        // is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheServiceOnlyWhileThePreferenceIsOn() {
        Intent started = broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        // so that the service sets the next alarm: a reboot clears them
        assertEquals(UpdateReceiver.ACTION_CHECK_TIMER, started.getAction());
        // With the after-reboot preference off, a boot starts no service at all.
        Prefs.setCheckForUpdatesAfterReboot(app, false);
        assertNull(broadcast(Intent.ACTION_BOOT_COMPLETED));
    }

    @Test
    public void checkTimerStartsTheService() {
        // The timer broadcast is passed on as it came: same action, aimed at UpdateService.
        Intent started = broadcast(UpdateReceiver.ACTION_CHECK_TIMER);
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(UpdateReceiver.ACTION_CHECK_TIMER, started.getAction());
    }
}
