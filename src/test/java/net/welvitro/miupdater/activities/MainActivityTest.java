package net.welvitro.miupdater.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import net.welvitro.miupdater.R;
import net.welvitro.miupdater.logic.Prefs;
import net.welvitro.miupdater.services.UpdateReceiver;
import net.welvitro.miupdater.services.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent openFromMenu(int itemId, Class<?> expected) {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(itemId);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launchShowsInstalledVersionAndSchedulesTheCheck() {
        ShadowBuild.setVersionIncremental("3.11.22");
        MainActivity activity = launch();

        String shown = ((TextView) activity.findViewById(R.id.current_version_tv)).getText().toString();
        assertEquals("Installed version: 3.11.22", shown);

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Intent started = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(UpdateReceiver.ACTION_CHECK_TIMER, started.getAction());
    }

    @Test
    public void aboutItemOpensAboutWithWorkingLinks() {
        Intent next = openFromMenu(R.id.menu_about, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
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
        prefs.getListView().performItemClick(null, 1, 1);
        assertFalse(box.isChecked());
        assertFalse(Prefs.getCheckForUpdatesAfterReboot(prefs));
    }
}
