/*
 * Shows the app's preference screen from the prefs XML and stores the values under the
 * Prefs.PREFS_NAME file.
 */
package net.welvitro.miupdater.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import miui.R;

import net.welvitro.miupdater.logic.Prefs;

public class PreferencesActivity extends PreferenceActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	try {
			setTheme(R.style.V5_Theme_Light);
		} catch(Exception e) {
			
		}
        super.onCreate(savedInstanceState);
        // The name must be set before addPreferencesFromResource so the preferences read and write
        // that file.
        getPreferenceManager().setSharedPreferencesName(Prefs.PREFS_NAME);
        
    	addPreferencesFromResource(net.welvitro.miupdater.R.xml.prefs);
    }
}
