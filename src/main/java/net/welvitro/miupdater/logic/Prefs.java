/*
 * Keeps one boolean setting in the app's private shared preferences, read and written through
 * static helpers that any component can call with a Context.
 */
package net.welvitro.miupdater.logic;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static final String PREFS_NAME = "miupdater_prefs";
    private static final String KEY_UPDATE_AFTER_REBOOT = "update_after_reboot";


    public static boolean getCheckForUpdatesAfterReboot(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the check after reboot stays on until the flag is first written.
        return settings.getBoolean(KEY_UPDATE_AFTER_REBOOT, true);
    }

    public static void setCheckForUpdatesAfterReboot(Context context, boolean flag) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(KEY_UPDATE_AFTER_REBOOT, flag);

        // commit writes synchronously and blocks until the value is saved.
        editor.commit();
    }

}
