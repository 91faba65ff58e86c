/*
 * Shows the about screen, filling three text views with HTML-formatted string resources. Each view
 * gets LinkMovementMethod so the links in that HTML can be tapped.
 */
package net.welvitro.miupdater.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import miui.R;

public class AboutActivity extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Use the MIUI V5 theme when it is available
		try {
			// This runs before super.onCreate so the theme is already set when the window is
			// built. Any Exception it throws is ignored, which leaves the manifest theme.
			setTheme(R.style.V5_Theme_Light_NoTitle);
		} catch(Exception e) {
			
		}
        super.onCreate(savedInstanceState);
        setContentView(net.welvitro.miupdater.R.layout.about);
        ((TextView) findViewById(net.welvitro.miupdater.R.id.miui_tv)).setText(Html.fromHtml(getString(net.welvitro.miupdater.R.string.miui_label)));
        ((TextView) findViewById(net.welvitro.miupdater.R.id.miui_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(net.welvitro.miupdater.R.id.author_tv)).setText(Html.fromHtml(getString(net.welvitro.miupdater.R.string.author)));
        ((TextView) findViewById(net.welvitro.miupdater.R.id.author_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(net.welvitro.miupdater.R.id.bz_tv)).setText(Html.fromHtml(getString(net.welvitro.miupdater.R.string.burgerz)));
        ((TextView) findViewById(net.welvitro.miupdater.R.id.bz_tv)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
