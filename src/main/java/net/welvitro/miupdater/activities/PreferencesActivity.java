package net.welvitro.miupdater.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import miui.R;

public class PreferencesActivity extends PreferenceActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	try {
			setTheme(R.style.V5_Theme_Light);
		} catch(Exception e) {
			
		}
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("miupdater_prefs");
        
    	addPreferencesFromResource(net.welvitro.miupdater.R.xml.prefs);
    }
}
